# Packs src/main/res and the npm files that R names into target/app.ap_ with the ids R.java gives.
set -e
R=src/main/java/com/evraren/murattilunApp/R.java G=target/res
rm -rf $G && mkdir -p $G/values $G/drawable $G/raw
awk 'BEGIN{print "<resources>"} /final class/{t=$5} /static int/{split($4,a,/[=;]/); n=a[1]
  if (t=="style") gsub("_",".",n); print "<public type=\""t"\" name=\""n"\" id=\""a[2]"\"/>"}
  END{print "</resources>"}' $R > $G/values/public.xml
for f in node_modules/expo-router/assets/*.png node_modules/@react-navigation/elements/src/assets/*.png \
    node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  n=$(echo "${f%.*}" | tr A-Z/ a-z_ | tr -cd a-z0-9_) d=drawable
  [ "${f##*.}" = ttf ] && d=raw
  if grep -q " $n=" $R; then cp "$f" $G/$d/$n.${f##*.}; fi
done
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S $G --auto-add-overlay \
  -I $1/org/robolectric/android-all/$2/android-all-$2.jar -F target/app.ap_
cd target && jar xf $1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
