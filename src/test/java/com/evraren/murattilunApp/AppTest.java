/*
 * Robolectric tests that load the generated R class against the packaged resources. They check the
 * manifest's label, icon and theme, and that every resource id maps back to its own type and name.
 * They also resolve each string, color, drawable and raw file, and apply two styles to a theme to
 * read back attributes.
 */
package com.evraren.murattilunApp;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.LayerDrawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void startsFromManifest() {
    assertEquals("murattilunApp", app.getApplicationInfo().loadLabel(app.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getFields()) {
        int id = f.getInt(null);
        // Each nested R class must match its resource type; for example, a field in R.style must
        // resolve to the type name "style".
        assertEquals(f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // Dots in resource names become underscores in field names, so the style
        // Theme.App.SplashScreen must appear as the field Theme_App_SplashScreen.
        assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void stringsColorsAndIntegerLoad() throws Exception {
    for (Field f : R.string.class.getFields()) assertFalse(res.getString(f.getInt(null)).isEmpty());
    // No assertion is needed here, because getColor throws if an id cannot be resolved.
    for (Field f : R.color.class.getFields()) res.getColor(f.getInt(null), null);
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void stylesApplyAsThemes() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Passing true as the force flag lets this second style overwrite any attribute the splash
    // theme already set.
    theme.applyStyle(R.style.ResetEditText, true);
    int[] attrs = {android.R.attr.padding, android.R.attr.windowBackground, android.R.attr.colorPrimary};
    TypedArray a = theme.obtainStyledAttributes(attrs);
    // The default of -1 tells a missing padding apart from an explicit zero.
    assertEquals(0, a.getDimensionPixelSize(0, -1));
    assertTrue(a.getDrawable(1) instanceof LayerDrawable);
    assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(2, 0));
    a.recycle();
  }

  @Test
  public void drawablesLoad() throws Exception {
    for (Field f : R.drawable.class.getFields()) res.getDrawable(f.getInt(null), null);
    for (Field f : R.mipmap.class.getFields()) res.getDrawable(f.getInt(null), null);
    assertTrue(res.getDrawable(R.drawable.node_modules_exporouter_assets_pkg, null).getIntrinsicWidth() > 1);
  }

  @Test
  public void rawOpens() throws Exception {
    for (Field f : R.raw.class.getFields()) {
      try (InputStream in = res.openRawResource(f.getInt(null))) {
        byte[] head = f.getName().startsWith("node") ? new byte[] {0, 1, 0, 0} : "RIFF".getBytes();
        // Passing the field name as the message identifies which raw file failed the four-byte
        // header check.
        assertArrayEquals(f.getName(), head, in.readNBytes(4));
      }
    }
  }
}
