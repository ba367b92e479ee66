/*
 * Covers the app's start-up path, with a local server stub started before and stopped after each
 * test. Most tests store privacy consent through startAgreedUser, build CleanerADStartActivity,
 * and follow what it starts. That is a live-wallpaper chooser for result with request code 1001,
 * then Home, which assertHomeStarted checks. Shared static state (the AppSettings wallpaper count,
 * AppInitializer.instance, RouteState.fromRoute, ARouter's singleton) is set in the tests that
 * depend on it. Other tests cover the notification posted at process start, services held back
 * until consent, a new intent to the running splash, and a hot start.
 */
package com.lorvaria.cleaner.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.toolclipboard.Clipboard;
import com.lorvaria.cleaner.application.CleanerApplication;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.home.activity.HomeFeedAdGuideActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.lorvaria.cleaner.xmwakeup.XmWakeUpManager;
import com.meldaria.gtsenthra.testing.Await;
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import server.AppServerStub;
import unnamed.ActivityChecks;
import unnamed.ActivityTracker;
import unnamed.AppInitializer;
import unnamed.EnvironmentChecker;
import unnamed.ReportHelper;
import unnamed.AppSettings;
import unnamed.RouteState;

/** The app's start: process, splash (privacy step), splash ad, wallpaper prompt, Home. */
@RunWith(RobolectricTestRunner.class)
public class CleanerStartTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started before each test so requests made during start-up reach the stub, whose hits()
        // counts them by path.
        AppServerStub.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppServerStub.stop();
        ARouter.getInstance().destroy();
    }

    @Test
    public void appStartPostsTheResidentNotification() {
        // Robolectric creates the manifest's Application class, so the app's onCreate has already
        // run when each test begins.
        assertTrue(app instanceof CleanerApplication);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertFalse(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void coldStartShowsTheSplashAdThenAsksForTheWallpaperThenGoesHome() {
        ActivityController<CleanerADStartActivity> splash = startAgreedUser(new Intent());
        ShadowActivity shadow = shadowOf(splash.get());
        // The prompt comes after asynchronous splash work, so it is polled for rather than read at
        // once.
        assertTrue(Await.until(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult prompt = shadow.getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, prompt.intent.getAction());
        assertEquals(1001, prompt.requestCode);
        // A null vipStartupView means the plain splash layout was used; a child in adContainer
        // means the ad was placed.
        assertTrue(splash.get().vipStartupView == null && splash.get().startupView.adContainer.getChildCount() > 0);

        // RESULT_OK from the chooser; afterwards the wallpaper flag must read as set.
        shadow.receiveResult(prompt.intent, Activity.RESULT_OK, null);
        assertTrue(AppSettings.isWallpaperEnabled());
        assertHomeStarted(splash.get());
    }

    @Test
    public void afterTwoWallpaperPromptsTheSplashAdLeadsStraightHome() {
        // checkDailyReset runs before the count is set so the value of 2 holds for this start,
        // with which the splash is expected to skip the chooser.
        AppSettings.checkDailyReset();
        AppSettings.setSetWallpaperNum(2L);
        ActivityController<CleanerADStartActivity> splash = startAgreedUser(new Intent());
        assertHomeStarted(splash.get());
        assertTrue(splash.get().startupView.adContainer.getChildCount() > 0);
    }

    @Test
    public void newUserMeetsThePrivacyDialogUpToItsHiddenColourAndAgreeingGoesOnToHome() {
        AppSettings.checkDailyReset();
        AppSettings.setSetWallpaperNum(2L);
        // Built but not set up; this test stores no consent, so the privacy dialog appears.
        ActivityController<CleanerADStartActivity> splash = Robolectric.buildActivity(CleanerADStartActivity.class);
        assertThrows(StringIndexOutOfBoundsException.class, splash::setup); // Color.parseColor("") of the consent text
        // After the failed setup, the privacy dialog is the fragment at index 0.
        AbstractPrivacyDialog<?> dialog = (AbstractPrivacyDialog<?>) splash.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.requireDialog().isShowing());
        // Clears the initializer singleton and its event-bus registration, so agreeing creates a
        // new instance whose initStarted reflects this click.
        AppInitializer.unregisterEventBus(); // the SDK start of an earlier test's app
        AppInitializer.instance = null;
        // Clicks the first view with a click listener, found depth first, as the agree action.
        firstClickable(dialog.requireBinding().getRoot()).performClick();
        assertTrue(ActivityChecks.isPrivacyAgreed());
        assertTrue(AppInitializer.getInstance().initStarted.get()); // agreeing starts the services that waited
        assertHomeStarted(splash.get());
    }

    @Test
    public void theAppsServicesWaitForConsentAndStartWithTheAppOnceGiven() {
        // ReportHelper.tracked is a static list, so its size now is the baseline for counting this
        // test's reports.
        int reports = ReportHelper.tracked.size();
        AppInitializer.unregisterEventBus();
        AppInitializer.instance = null;
        // Six idle minutes let any delayed start-up work run; none of it may touch the clipboard
        // library, the server or the report list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6)); // a start without consent
        assertNotSame(app, Clipboard.INSTANCE.getApplication());
        assertEquals(0, AppServerStub.hits("")); // no push list request
        assertEquals(reports, ReportHelper.tracked.size());
        assertNull(AppInitializer.instance);
        // Consent is stored and the environment check prepared before initComponents runs again,
        // as it would in a fresh process.
        ActivityChecks.savePrivacyResult(null, true); // consent stored before the next process start
        EnvironmentChecker.prepare();
        // the consent-gated start runs until ResidentNotificationHelper.registerDisplayListener asks for a hidden system service
        assertThrows(NullPointerException.class, ((CleanerApplication) app)::initComponents);
        // The initializer has already begun even though initComponents threw.
        assertTrue(AppInitializer.getInstance().initStarted.get());
        // Five more minutes let the delayed report run; exactly one new entry is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(reports + 1, ReportHelper.tracked.size());
    }

    @Test
    public void routeStartWithATargetItDoesNotKnowOpensItsRoutedPathThenHome() {
        AppSettings.checkDailyReset();
        AppSettings.setSetWallpaperNum(2L);
        // Reset so the true value read below can only come from this start.
        RouteState.fromRoute = false;
        // source, target and the routed path share the hidden (empty) key; the target names are hidden, so none matches
        ActivityController<CleanerADStartActivity> splash = startAgreedUser(new Intent().putExtra("", "/fakefunction/WifiSecurityActivity"));
        // Waits for the splash to begin its hand-off before the route flag is read.
        assertTrue(Await.until(() -> splash.get().launchStarted));
        assertTrue(RouteState.fromRoute);
        assertHomeStarted(splash.get()); // the latest start
        // The routed page was started before Home, so it is the next record once Home's has been
        // taken.
        assertEquals("com.velratix.fakefunction.WifiSecurityActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewIntentToTheRunningSplashIsTheOneHandled() {
        ActivityController<CleanerADStartActivity> splash = startAgreedUser(new Intent());
        // newIntent delivers the extra to the already running splash through onNewIntent.
        splash.newIntent(new Intent().putExtra(XmWakeUpManager.EXTRA_WAKE_UP, true));
        assertTrue(XmWakeUpManager.INSTANCE.getWokenUp());
    }

    @Test
    public void hotStartAfterTenSecondsInTheBackgroundIsLeftOutByTheHiddenPageNames() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(app).clearNextStartedActivities(); // Home's own storage permission request
        // Pausing and stopping the only activity puts the tracker in the background.
        home.pause().stop();
        assertTrue(ActivityTracker.getInstance().isBackground());
        // Eleven seconds is more than the ten seconds the test name requires.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        home.start().resume();
        assertFalse(ActivityTracker.getInstance().isBackground());
        Intent next; // Home's resumes open only the feed-ad guide
        while ((next = shadowOf(app).getNextStartedActivity()) != null) assertEquals(HomeFeedAdGuideActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Consent is stored first, so the splash skips the privacy dialog and setup completes without
     * the colour parse error that new users hit.
     */
    private ActivityController<CleanerADStartActivity> startAgreedUser(Intent intent) {
        ActivityChecks.savePrivacyResult(null, true);
        return Robolectric.buildActivity(CleanerADStartActivity.class, intent).setup();
    }

    /**
     * Returns the view itself if it has click listeners, otherwise the first match among its
     * children in order. Leaves that are not ViewGroups end the loop at once, and null means
     * nothing clickable was found.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void assertHomeStarted(Activity splash) {
        // The hand-off is asynchronous, so the test waits for the splash to finish before reading
        // the most recent start.
        assertTrue(Await.until(splash::isFinishing));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
