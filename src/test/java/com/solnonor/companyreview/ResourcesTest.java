/*
 * Robolectric tests that check the packaged resources against the generated R classes and the
 * manifest. They confirm that every generated id maps back to its own type and entry name, and
 * that the app's label, icons and theme are set. They also check the splash theme's attributes and
 * layered background, and a few configuration values, all read through one shared Resources
 * instance from the test application.
 */
package com.solnonor.companyreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdResolvesToTheResourceItNames() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Style fields use underscores where the resource names use dots, so the field
        // Theme_App_SplashScreen must match the entry Theme.App.SplashScreen.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        assertEquals(type.getSimpleName() + "/" + name,
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
        if (type == R.drawable.class || type == R.mipmap.class) {
          assertNotNull(name, res.getDrawable(id, null));
        } else if (type == R.raw.class) {
          // Opening the stream proves the raw file is packaged, and closing it releases the stream
          // at once.
          res.openRawResource(id).close();
        }
        count++;
      }
    }
    // The total covers fields in every nested R class, so adding or removing any resource changes
    // it and fails this check.
    assertEquals(53, count);
  }

  @Test
  public void appLoadsWithItsLabelIconsAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("companyreview", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void splashThemeDrawsItsLogoOverItsBackgroundColour() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedValue value = new TypedValue();
    // Passing false leaves the reference unresolved, so value.data holds the resource id rather
    // than the final colour value.
    theme.resolveAttribute(android.R.attr.colorPrimary, value, false);
    assertEquals(R.color.colorPrimary, value.data);
    theme.resolveAttribute(android.R.attr.colorPrimaryDark, value, false);
    assertEquals(R.color.colorPrimaryDark, value.data);
    theme.resolveAttribute(android.R.attr.windowBackground, value, false);
    assertEquals(R.drawable.ic_launcher_background, value.data);

    // Layer 0 must be a plain colour equal to splashscreen_background, and layer 1 is the logo,
    // centred over it.
    LayerDrawable splash = (LayerDrawable) res.getDrawable(value.data, theme);
    assertEquals(2, splash.getNumberOfLayers());
    assertEquals(res.getColor(R.color.splashscreen_background, theme),
        ((ColorDrawable) splash.getDrawable(0)).getColor());
    assertEquals(Gravity.CENTER, splash.getLayerGravity(1));
  }

  @Test
  public void settingsHoldTheirValues() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("light", res.getString(R.string.expo_system_ui_user_interface_style));
  }
}
