package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: a translucent or floating window is told apart from an opaque one. */
@RunWith(RobolectricTestRunner.class)
public class ScreenOrientationHelperTest {

    @Test
    public void tellsTranslucentFromOpaque() {
        Activity translucent = Robolectric.buildActivity(Activity.class).get();
        translucent.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        Activity opaque = Robolectric.buildActivity(Activity.class).get();
        opaque.setTheme(android.R.style.Theme_Material_Light);
        assertTrue(ScreenOrientationHelper.INSTANCE.isTranslucentActivity(translucent));
        assertFalse(ScreenOrientationHelper.INSTANCE.isTranslucentActivity(opaque));
    }
}
