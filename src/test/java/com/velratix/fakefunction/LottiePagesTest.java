/*
 * Robolectric tests that run each page's animation through to its result screen. open() builds the
 * page while Lottie's background load tasks are held back, attaches a no-op failure listener to
 * the page's animation view, then runs the held loads and makes the window visible so playback can
 * start. playsThenShowsResult expects the animation to be showing and the result views gone at
 * first. It then swaps in a one-second composition and advances the main looper two seconds, after
 * which it expects the reverse and that the back view finishes the activity. completes() supplies
 * one set of view ids shared by six of the pages.
 */
package com.velratix.fakefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Each page plays its animation and, when it ends, hides it and shows its result views.
 * The pages' asset names are hidden (""), so their load fails: here that failure is taken by a listener
 * and the view is given a one-second composition made here instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LottiePagesTest {

    /**
     * Lottie JSON with fr 30, ip 0 and op 30 gives 30 frames at 30 fps, which is one second; it
     * has no layers, so only its timing matters.
     */
    static final String ONE_SECOND = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}";
    /**
     * Captured when the test instance is built, so tearDown can put back the real executor even if
     * create() in open() throws before the swap is undone.
     */
    private final Executor lottieExecutor = LottieTask.EXECUTOR;

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication()); // the pages inject their route arguments
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication()); // drops earlier tests' failed loads
    }

    @After
    public void tearDown() {
        LottieTask.EXECUTOR = lottieExecutor;
        ARouter.getInstance().destroy();
    }

    /** Opens the page with its asset load held until the failure has a listener; shows its window. */
    static <T extends Activity> T open(Class<T> page, int lottie) {
        // Receives the load tasks that create() submits, instead of letting Lottie's executor run
        // them at once.
        List<Runnable> loads = new ArrayList<>();
        Executor executor = LottieTask.EXECUTOR;
        // Must be swapped in before create(), since that is when the page hands its asset to the
        // view and the load task is submitted; restoring it right after keeps any later task on
        // the normal executor.
        LottieTask.EXECUTOR = loads::add;
        ActivityController<T> controller = Robolectric.buildActivity(page).create();
        LottieTask.EXECUTOR = executor;
        ((LottieAnimationView) controller.get().findViewById(lottie)).setFailureListener(error -> { });
        // The held loads run only now, once the failure listener is set, so their failure goes to
        // that listener instead of the view's default failure handling.
        loads.forEach(Runnable::run);
        controller.start().resume().visible();
        // the window manager shows the page's window (Robolectric's session does not); Lottie plays only then
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Runs the work posted to the main thread, including the delivered load results, so the
        // page is settled before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static void giveComposition(LottieAnimationView view) {
        // Parsed synchronously on this thread; passing null as the cache key keeps the composition
        // out of Lottie's cache.
        view.setComposition(LottieCompositionFactory.fromJsonStringSync(ONE_SECOND, null).getValue());
    }

    private void playsThenShowsResult(Class<? extends Activity> page, int lottie, int back, int... results) {
        Activity activity = open(page, lottie);
        LottieAnimationView view = activity.findViewById(lottie);
        assertEquals(View.VISIBLE, view.getVisibility());
        for (int id : results) assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        giveComposition(view);
        // Two seconds covers the one-second composition with some margin, so the page's
        // end-of-animation handling has run before the next checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, view.getVisibility());
        for (int id : results) assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        // Clicking back must close the page, which shows as the activity finishing.
        activity.findViewById(back).performClick();
        assertTrue(activity.isFinishing());
    }

    private void completes(Class<? extends Activity> page) {
        // The six pages tested through this method share these animation, back and result view
        // ids.
        playsThenShowsResult(page, R.id.lottieView, R.id.backIcon, R.id.completeIcon, R.id.completeTitle, R.id.completeToast);
    }

    @Test
    public void antiFraud() {
        playsThenShowsResult(AntiFraudActivity.class, R.id.animationView, R.id.ivBack, R.id.ivResult, R.id.tvResultTitle, R.id.tvResultDesc);
    }

    @Test
    public void antiRubNetwork() {
        playsThenShowsResult(AntiRubNetworkActivity.class, R.id.animationView, R.id.ivBack, R.id.ivResult, R.id.tvResultTitle, R.id.tvResultDesc);
    }

    @Test
    public void debrisCleaning() {
        completes(FakeDebrisCleaningActivity.class);
    }

    @Test
    public void virusDetection() {
        completes(FakeVirusDetectionActivity.class);
    }

    @Test
    public void gamePowerConsumption() {
        completes(GamePowerConsumptionActivity.class);
    }

    @Test
    public void highPowerConsumption() {
        completes(HighPowerConsumptionActivity.class);
    }

    @Test
    public void overchargeProtection() {
        completes(OverchargeProtectionActivity.class);
    }

    @Test
    public void screenSavesPower() {
        completes(ScreenSavesPowerActivity.class);
    }

    @Test
    public void signalEnhancement() {
        // Only the icon and the title are checked as result views for this page.
        playsThenShowsResult(SignalEnhancementActivity.class, R.id.lottieView, R.id.backIcon, R.id.completeIcon, R.id.completeTitle);
    }

    @Test
    public void wifiSecurity() {
        playsThenShowsResult(WifiSecurityActivity.class, R.id.lav, R.id.ivBack, R.id.ivComplete, R.id.tvCompleteTitle, R.id.tvCompleteToast);
    }
}
