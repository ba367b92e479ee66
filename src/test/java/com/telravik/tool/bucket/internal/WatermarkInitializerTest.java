package com.telravik.tool.bucket.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.AppServerStub;
import unnamed.ActivityChecks;
import unnamed.DeviceIdProvider;

/** Registered through the startup provider, the initializer puts the id watermark on the launch page only, while it shows. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkInitializerTest {

    @Before
    public void setUp() throws Exception {
        AppServerStub.start();
    }

    @After
    public void tearDown() {
        AppServerStub.stop();
        ARouter.getInstance().destroy();
    }

    private static TextView watermark(Activity activity, String text) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // contentEquals compares the characters of any CharSequence, so styled or spanned text
            // still matches the plain id string.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return (TextView) child;
        }
        return null;
    }

    @Test
    public void launchPageShowsTheLastSixOfTheIdWhileResumed() {
        // Android creates the startup provider (and so the initializer named in its meta-data) with the process;
        // Robolectric creates manifest providers only when asked
        Robolectric.setupContentProvider(InitializationProvider.class, "com.meldaria.gtsenthra.androidx-startup");
        ActivityChecks.savePrivacyResult(null, true); // the privacy dialogs' colours are hidden ("")
        ActivityController<CleanerADStartActivity> launch = Robolectric.buildActivity(CleanerADStartActivity.class).setup();
        String id = DeviceIdProvider.getDeviceId(launch.get());
        // Takes the final six characters, for example "a1b2c3d4e5" gives "d4e5"'s longer tail
        // "c3d4e5"; the id must have at least six characters or substring throws.
        String lastSix = id.substring(id.length() - 6);
        // Expects 11sp in pixels: 11 times the scaled density, so 22 px at a density of 2,
        // allowing 0.01 for float rounding.
        assertEquals(11f * launch.get().getResources().getDisplayMetrics().scaledDensity,
                watermark(launch.get(), lastSix).getTextSize(), 0.01f);
        launch.pause();
        // After pause the watermark is expected to have been taken off the content frame.
        assertNull(watermark(launch.get(), lastSix));
        // A fresh home activity is checked the same way, since only the launch page gets the
        // watermark.
        assertNull(watermark(Robolectric.buildActivity(HomeActivity.class).setup().get(), lastSix));
    }
}
