package com.velratix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvaria.base.CommonApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.AppConfigHolder;

/** The hand-off page places its view at the host's height and after 2 s opens the config's jump page. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAnimActivityTest {

    @Test
    public void placesViewThenOpensJumpPage() {
        Application app = RuntimeEnvironment.getApplication();
        CommonApp.getInstance().init(app);
        // as SphereBanner sends it: event id, type, y; the keys are hidden (""), so the last one put, y, is what is left
        Intent intent = new Intent(app, WallpaperAnimActivity.class).putExtra("", "event").putExtra("", 0).putExtra("", 300f);
        Activity activity = Robolectric.buildActivity(WallpaperAnimActivity.class, intent).setup().get();
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) activity.findViewById(R.id.view_bg).getLayoutParams();
        assertEquals(300f / ScreenUtils.getAppScreenHeight(), params.verticalBias, 0.0001f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppConfigHolder.getInstance().getConfig().getJumpActivityClass().getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("null", next.getStringExtra("")); // no string under the one hidden key
        assertTrue(activity.isFinishing());
    }
}
