/*
 * Tests the megaphone cleaning page's play, pause and completion cycle. The shadow media player is
 * given a 3000 ms duration, and the page is opened through LottiePagesTest.open so its animation
 * load is handled the same way. The toggle is then clicked three times, to play, pause and resume,
 * with main-looper time advanced after each click. Completion hides the toggle and the animation
 * and shows the result.
 */
package com.velratix.fakefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieCompositionFactory;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The toggle plays and pauses the speaker sound with its progress; when the sound ends the result shows. */
@RunWith(RobolectricTestRunner.class)
public class MegaphoneCleaningActivityTest {

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication()); // the pages inject their route arguments
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication()); // drops earlier tests' failed loads
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void playsPausesAndCompletes() {
        // Robolectric's player does not decode: it is told the raw sound lasts 3 s
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Reuses the Lottie page opener, so the failed animation load goes to a listener and the
        // window is visible.
        Activity activity = LottiePagesTest.open(MegaphoneCleaningActivity.class, R.id.lottieView);
        ImageView toggle = activity.findViewById(R.id.toggleButton);
        ProgressBar progress = activity.findViewById(R.id.progressBar);
        View lottie = activity.findViewById(R.id.lottieView);
        // The progress bar's maximum follows the sound's duration, 3000 ms here.
        assertEquals(3000, progress.getMax());

        toggle.performClick();
        assertEquals(R.drawable.fake_function_megaphone_cleaning_4, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After 1500 ms of looper time the progress is expected at 1000 of 3000.
        assertEquals(1000, progress.getProgress());

        toggle.performClick();
        assertEquals(R.drawable.fake_function_megaphone_cleaning_3, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // Five seconds while paused is longer than the sound's remaining time, yet the toggle
        // stays visible, so pausing has stopped playback from reaching completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, toggle.getVisibility());

        toggle.performClick();
        // After resuming, three seconds cover what is left of the 3000 ms, so the completion
        // handling runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, toggle.getVisibility());
        assertEquals(View.GONE, lottie.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.completeTitle).getVisibility());
        // The close button on the result screen finishes the page.
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
