/*
 * Drives the guide page that the home activity opens through its timed stages by idling the main
 * looper in whole seconds and checking the views at each step. open() builds the guide while
 * Lottie's background work is held in a list. The composition load queued during create therefore
 * runs only after a failure listener is attached, and then the rest of the lifecycle runs. Both
 * tests store consent first and start from the home activity's own launch. tearDown puts Lottie's
 * static executor and the router back.
 */
package com.lorvaria.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.home.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.ActivityChecks;
import unnamed.AppContext;

/**
 * Home opens the guide, not again within 15 minutes; it counts down from 5, then shows its feed ad
 * and, 10 s later, the preloaded result-page ad (ResultAdStyle) on the top page. Its Lottie asset name
 * is hidden (""): the load's failure is taken by a listener here (a user's app would crash on it).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedAdGuideActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds Lottie's shared static executor, which open() swaps out, so tearDown can restore it
     * even if a test fails midway.
     */
    private final Executor lottieExecutor = LottieTask.EXECUTOR;

    @After
    public void tearDown() {
        LottieTask.EXECUTOR = lottieExecutor;
        ARouter.getInstance().destroy();
    }

    /**
     * Advances the main looper's clock by whole seconds and runs every task that falls due, which
     * is how the countdown and the ad timers move.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private HomeFeedAdGuideActivity open(Intent intent) {
        // Clearing the composition cache makes the guide's animation load afresh, so a load task
        // is really queued during create instead of being served from an earlier test's result.
        LottieCompositionFactory.clearCache(app);
        List<Runnable> loads = new ArrayList<>();
        // Lottie submits its load work to this static executor, so adding to the list defers each
        // load rather than running it.
        LottieTask.EXECUTOR = loads::add;
        ActivityController<HomeFeedAdGuideActivity> guide = Robolectric.buildActivity(HomeFeedAdGuideActivity.class, intent).create();
        // Restored straight after create, so only loads queued while the layout was built are
        // captured.
        LottieTask.EXECUTOR = lottieExecutor;
        ((LottieAnimationView) guide.get().findViewById(R.id.lottie_view)).setFailureListener(error -> { });
        // The captured loads run only now that the listener is set, so their failure reaches the
        // listener instead of the view's default handler.
        loads.forEach(Runnable::run);
        return guide.start().resume().visible().get();
    }

    @Test
    public void homeOpensItOnceAndItCountsDownThenShowsTheAds() {
        ActivityChecks.savePrivacyResult(null, true); // no ads before consent
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeFeedAdGuideActivity.class.getName(), intent.getComponent().getClassName());
        HomeFeedAdGuideActivity guide = open(intent);
        // Drops any intents still queued, so the null check below sees only what the resumed home
        // activity starts.
        shadowOf(app).clearNextStartedActivities(); // Home's own storage permission request
        // Pausing and resuming home runs its resume-time check for opening the guide again.
        home.pause().resume();
        assertNull(shadowOf(app).getNextStartedActivity()); // shown less than 15 minutes ago

        TextView countdown = guide.findViewById(R.id.tv_countdown);
        // The start value is read from the view rather than fixed, so the one-second step holds
        // for whatever number the countdown starts at.
        int seconds = Integer.parseInt(countdown.getText().toString());
        idle(1);
        assertEquals(seconds - 1, Integer.parseInt(countdown.getText().toString()));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_loading).getVisibility());
        idle(4);
        // 5 s in total: the countdown has run out and the loading view is hidden, but no
        // result-page ad is attached yet.
        assertEquals(View.GONE, guide.findViewById(R.id.ll_loading).getVisibility());
        assertNull(guide.findViewById(com.lorvaria.base.R.id.rbv_click));
        idle(10);
        // 15 s in total: the result-page ad is on whichever activity is on top, found through
        // AppContext instead of the guide.
        assertNotNull(AppContext.getTopActivity().findViewById(com.lorvaria.base.R.id.rbv_click));

    }

    @Test
    public void leftWithinTenSecondsOfItsFeedAdItStillShowsThePreloadedAdOnHome() {
        ActivityChecks.savePrivacyResult(null, true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeFeedAdGuideActivity guide = open(shadowOf(app).getNextStartedActivity());
        // Five seconds take the countdown to its end, so the feed ad is showing when back is
        // pressed.
        idle(5);
        assertEquals(View.GONE, guide.findViewById(R.id.ll_loading).getVisibility()); // its feed ad shows
        guide.onBackPressed();
        idle(10);
        // Looked up on the home activity itself, which becomes the top page once the guide is
        // gone.
        assertNotNull(home.get().findViewById(com.lorvaria.base.R.id.rbv_click));
    }
}
