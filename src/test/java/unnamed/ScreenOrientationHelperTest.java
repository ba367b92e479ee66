/*
 * Checks the orientation helper. A translucent-themed activity is reported as translucent and an
 * opaque Material one is not. On API 26, a translucent activity locked to portrait has its
 * orientation reset to unspecified.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A translucent or floating window is told apart from an opaque one. */
@RunWith(RobolectricTestRunner.class)
public class ScreenOrientationHelperTest {

    @Test
    public void tellsTranslucentFromOpaque() {
        // The activity is only built, not created, so the theme set next is in place before any
        // window exists.
        Activity translucent = Robolectric.buildActivity(Activity.class).get();
        translucent.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        Activity opaque = Robolectric.buildActivity(Activity.class).get();
        opaque.setTheme(android.R.style.Theme_Material_Light);
        assertTrue(ScreenOrientationHelper.INSTANCE.isTranslucentActivity(translucent));
        assertFalse(ScreenOrientationHelper.INSTANCE.isTranslucentActivity(opaque));
    }

    @Test
    public void translucentActivityOnApi26IsUnlocked() {
        Activity translucent = Robolectric.buildActivity(Activity.class).get();
        translucent.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        // Reads the activity's own ActivityInfo by reflection, so the orientation can be preset
        // and inspected directly.
        ActivityInfo info = ReflectionHelpers.getField(translucent, "mActivityInfo");
        info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to O for the single call; the finally block restores it, so later tests
        // in the same process see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        try {
            ScreenOrientationHelper.INSTANCE.tryUnlockOrientation(translucent);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, info.screenOrientation);
    }
}
