/*
 * Tests two ad views. CleanResultAdView adds a single ad even when loadAd is called twice, and its
 * button forwards the click to the ad that is shown. AdTrackManager, after a pause-pause-resume
 * sequence, answers a broadcast by logging the top activity under the "Analytics" tag and posting
 * an AppEvent, which this test receives through EventBus and counts.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
    /**
     * Counted by onEvent; each test instance starts from zero.
     */
    private int events;

    @Subscribe
    public void onEvent(AppEvent event) {
        events++;
    }

    @Test
    public void cleanResultViewShowsItsAdOnceAndItsButtonClicksTheAd() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CleanResultAdView view = new CleanResultAdView(activity);
        activity.setContentView(view.getView());
        view.loadAd();
        // A second call must not add a second ad.
        view.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.adLayout.getChildCount());
        boolean[] clicked = {false};
        // Replaces the shown ad's click, so the test can see whether the button's click reaches
        // it.
        view.adLayout.getChildAt(0).setOnClickListener(v -> clicked[0] = true); // the shown ad's own click
        view.getView().findViewById(com.lorvaria.cleaner.R.id.ad_btn).performClick();
        assertTrue(clicked[0]);
    }

    @Test
    public void trackBroadcastReportsTheTopActivityAndPostsTheEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Clears the singleton so the manager is built fresh here; it is cleared again in finally.
        AdTrackManager.instance = null;
        try {
            AdTrackManager manager = AdTrackManager.getInstance(RuntimeEnvironment.getApplication());
            manager.pauseTracking();
            // Two pauses followed by one resume must still leave tracking on, as the single event
            // below requires.
            manager.pauseTracking();
            manager.resumeTracking();
            // Starts an activity so there is a top activity to report.
            Robolectric.buildActivity(Activity.class).setup();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("").putExtra("", ""));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, events);
            assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("Activity")));
        } finally {
            // Unregistered in finally, so this instance does not keep receiving events after the
            // test.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            AdTrackManager.instance = null;
        }
    }
}
