/*
 * Tracks which activities of the main process are visible and, when the app comes back to the
 * foreground after a long enough absence, routes to a launch page. onCreate registers one set of
 * lifecycle callbacks, and only in the process whose name equals the package name.
 * onActivityStarted and onActivityStopped share a visible-activity count. The stop that brings it
 * to zero stamps lastStopTime, and the start that brings it back to one runs a chain of exclusions
 * before openLaunchPage may be called. AdTrackManager tracking is paused at registration and
 * resumed at the end of any start callback that does not return early.
 */
package com.lorvaria.cleaner.application.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.lorvaria.cleaner.module.home.permission.activity.GuideOpenActivity;
import com.lorvaria.cleaner.module.home.permission.activity.PermissionListActivity;
import com.lorvaria.cleaner.xmwakeup.XmWakeUpManager;

import unnamed.ActivityChecks;
import unnamed.ActivityStack;
import unnamed.ActivityTracker;
import unnamed.AdTrackManager;
import unnamed.AppSessionManager;
import unnamed.FeatureFlags2;
import unnamed.FlagStore;
import unnamed.LauncherActivity;
import unnamed.ProcessUtils;
import unnamed.StringDecoder;

public class BaseApplication extends MultiDexApplication {

    /**
     * Log lines from openLaunchPage carry AppSessionManager's simple name as their tag, not this
     * class's.
     */
    public static final String logTag = AppSessionManager.class.getSimpleName();

    /**
     * Number of started but not yet stopped activities; a value of 1 after an increment means the
     * app just came to the foreground, and 0 after a decrement means it just went to the
     * background.
     */
    public int activityCount ;
    /**
     * Written when the first started activity matches the fragment checked before the timing
     * rules; nothing in this class reads it.
     */
    public long lastStartTime;
    /**
     * Stays -1 until the app first goes to the background, so a cold start never reaches
     * openLaunchPage through the timing branch.
     */
    public long lastStopTime=-1;
    /**
     * 进程名
     */
    public String processName="";

    public static int sessionCount;

    /**
     * Static switch: while it is true, HomeActivity being the first started activity counts as an
     * exclusion and no launch page is opened.
     */
    public static boolean skipLaunchCheck = false;


    @Override
    public void onCreate() {
        super.onCreate();

        // Callbacks are registered only in the main process; a secondary process, whose name
        // differs from the package name, skips them so the count and background stamps exist once.
        processName = ProcessUtils.getProcessName(Utils.getApp());
        if (getPackageName().equals(processName)) {
            setupActivityCallbacks();
        }
    }

    public final void setupActivityCallbacks() {
        AdTrackManager adTrackManager =  AdTrackManager.getInstance(this);
        // Paused before any callback can run; resumeTracking in onActivityStarted turns it back
        // on.
        adTrackManager.pauseTracking();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                final String fullTag = activity.getLocalClassName();
                // Every created activity is recorded here, before the filter below.
                ActivityStack.getInstance().recordActivity(fullTag);
                // Only activities whose local class name contains one of three decoded fragments
                // are forwarded to ActivityTracker.
                if (fullTag.contains(StringDecoder.decode(""))
                        || fullTag.contains(StringDecoder.decode(""))
                        || fullTag.contains(StringDecoder.decode(""))) {
                    // An exact match on LauncherActivity's canonical name is excluded even when it
                    // contains a fragment.
                    if (TextUtils.equals(LauncherActivity.class.getCanonicalName(), fullTag)) {
                        return;
                    }
                    ActivityTracker.getInstance().onActivityCreated(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume is forwarded, with no filtering.
                ActivityTracker.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                StringDecoder.decode("");
                final String fullTag = StringDecoder.decode("") + activity.getLocalClassName();

                // first started activity: the app has come to the foreground
                if (activityCount == 1) {
                    // The start is first marked as a foreground switch. Each exclusion below that
                    // returns clears the mark again, except the pendingUpgrade and suppressLaunch
                    // returns, which leave it set.
                    AppSessionManager.getInstance().setForegroundSwitch(true);
                    ActivityTracker.getInstance().setForeground(true);

                    // An activity whose name contains any listed decoded fragment, the permission
                    // list or guide screens, or HomeActivity while skipLaunchCheck is true ends
                    // the check here without a launch page.
                    if (activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(StringDecoder.decode(""))
                            || activity.getLocalClassName().contains(PermissionListActivity.class.getCanonicalName())
                            || activity.getLocalClassName().contains(GuideOpenActivity.class.getCanonicalName())

                            //特殊逻辑
                            || (activity.getLocalClassName().contains(HomeActivity.class.getCanonicalName()) && skipLaunchCheck)) {
                        AppSessionManager.getInstance().setForegroundSwitch(false);
                        return;
                    }

                    boolean isJupterMainActivity = activity.getLocalClassName().contains(StringDecoder.decode(""));
                    // pendingUpgrade is one-shot: it is consumed on the first such start, and the
                    // next one proceeds normally.
                    if (isJupterMainActivity && FeatureFlags2.pendingUpgrade) {
                        FeatureFlags2.pendingUpgrade = false;
                        return;
                    }

                    if (FeatureFlags2.suppressLaunch) {
                        return;
                    }

                    // Once CleanerADStartActivity has launched, this activity no longer counts as
                    // a return from the background.
                    if (isJupterMainActivity && CleanerADStartActivity.launchedOnce) {
                        AppSessionManager.getInstance().setForegroundSwitch(false);
                        return;
                    }

                    // Only this decoded fragment reaches the timing rules below.
                    if (activity.getLocalClassName().contains(StringDecoder.decode(""))) {
                        lastStartTime = System.currentTimeMillis();

                        // A pending flag on the session manager absorbs exactly one foreground
                        // return and is then reset.
                        if (AppSessionManager.getInstance().isPending()) {
                            AppSessionManager.getInstance().setPending(false);
                            AppSessionManager.getInstance().setForegroundSwitch(false);
                            return;
                        }

                        // 60,000 ms: the timestamp stored in FlagStore must be more than one
                        // minute old.
                        final long NO_PAGE_CHANGE_THRESHOLD = 1 * 60 * 1000;

                        // Example: stored timestamp two minutes old and app left 15 s ago gives
                        // 120,000 > 60,000 and 15,000 >= 10,000, so the launch page opens. If the
                        // app was left 5 s ago, nothing opens.
                        if (lastStopTime != -1) {
                            final long lastTs = FlagStore.getLong(StringDecoder.decode(""), 0L);
                            if (System.currentTimeMillis() - lastTs > NO_PAGE_CHANGE_THRESHOLD) {
                                // Minimum time in the background, 10,000 ms.
                                final long APP_STATE_CHANGE_THRESHOLD = 10000L;
                                if (System.currentTimeMillis() - lastStopTime >= APP_STATE_CHANGE_THRESHOLD) {
                                    openLaunchPage(isJupterMainActivity);
                                } else {
                                    String message = StringDecoder.decode("") + lastStopTime + StringDecoder.decode("");
                                }
                            } else {
                                String message = StringDecoder.decode("") + lastTs + StringDecoder.decode("");
                            }
                        }
                    }
                } else {
                    // A start while other activities are already visible is not a foreground
                    // switch.
                    AppSessionManager.getInstance().setForegroundSwitch(false);
                }
                // Reached by any start that did not return early, including starts that are not
                // the first.
                adTrackManager.resumeTracking();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // The last visible activity has stopped. The stamp feeds the 10 s rule on the next
                // return, and a wake-up is scheduled through XmWakeUpManager.
                if (activityCount == 0) {
                    lastStopTime = System.currentTimeMillis();
                    AppSessionManager.getInstance().onAppBackground(activity);
                    ActivityTracker.getInstance().setForeground(false);
                    XmWakeUpManager.INSTANCE.scheduleWakeUp();
                }
            }
        });
    }

    public final void openLaunchPage(boolean splashInBackground) {
        // The activity currently shown, taken from CommonApp, can veto the launch page; a veto
        // also clears the foreground switch.
        if (ActivityChecks.shouldSkipLaunch(CommonApp.getInstance().getCurrentActivity())) {
            LogUtils.d(logTag, StringDecoder.decode(""));
            AppSessionManager.getInstance().setForegroundSwitch(false);
        } else {
            LogUtils.d(logTag, StringDecoder.decode(""));
            // Routes through ARouter to a decoded path. The first boolean extra carries
            // splashInBackground, and the second is fixed to true.
            ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withBoolean(StringDecoder.decode(""), splashInBackground)
                    .withBoolean(StringDecoder.decode(""), true)
                    .navigation();
        }
    }

}
