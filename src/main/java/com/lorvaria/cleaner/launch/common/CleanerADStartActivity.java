/*
 * Splash activity that decides where each launch goes. onCreate injects the routing fields,
 * prepares launch state and one of two startup views, then starts the privacy handler. Its result
 * reaches initAppServices, which fetches a config whose callback leads through postAdStep and
 * runInBackground to showAdOrNext. From there, showAdOrNext, startAdGate, onStartupFinished and
 * onActivityResult choose between showAd, which shows the startup view and may prompt for a
 * widget, and startMainFlow, which routes by Intent extras and then opens HomeActivity through
 * goToHome. launchStarted lets the main flow run once per instance, and pendingHome with
 * pendingFromAd carries a deferred goToHome to onResume.
 */
package com.lorvaria.cleaner.launch.common;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.business.toolclipboard.Clipboard;
import com.meldaria.gtsenthra.R;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.CleanerSpUtil;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.home.vm.HomeViewModel;
import com.lorvaria.cleaner.home.vm.LocalTabUtil;
import com.lorvaria.cleaner.launch.view.StartupView;
import com.lorvaria.cleaner.launch.view.VipTicketStartupView;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear1X1;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear4X1;
import com.lorvaria.cleaner.xmwakeup.XmWakeUpManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ActivityChecks;
import unnamed.ActivityStack;
import unnamed.ActivityTracker;
import unnamed.AdUnifiedManager;
import unnamed.AgreementPages;
import unnamed.AppBootstrap;
import unnamed.AppConfigHolder;
import unnamed.AppContext;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.ConfigPreloader;
import unnamed.ConfigRequester;
import unnamed.DeviceInfo;
import unnamed.EventFlags;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventTracker;
import unnamed.EventTracker3;
import unnamed.FeatureFlags;
import unnamed.FunctionTracker;
import unnamed.InstallTimeStore;
import unnamed.LastLaunchStore;
import unnamed.LaunchFlags;
import unnamed.LaunchPreloader;
import unnamed.LaunchTrace;
import unnamed.Navigator;
import unnamed.ResidentNotificationHelper;
import unnamed.PackageNameHelper;
import unnamed.PrefsKeyHelper;
import unnamed.PrivacyDialogManager;
import unnamed.PrivacyLaunchHandler;
import unnamed.PrivacyResultCallback;
import unnamed.RouteState;
import unnamed.SplashAdState;
import unnamed.SplashPreloader;
import unnamed.StartupFinishCallback;
import unnamed.StatsReporter;
import unnamed.StringDecoder;
import unnamed.SwitchRequester;
import unnamed.TimeBucket;
import unnamed.TimeFormatter;
import unnamed.TimeWindowChecker;
import unnamed.WallpaperFlowHelper;
import unnamed.WidgetManager;

/**
 * The startup views receive this activity through setFinishCallback in initCore and report back
 * through onStartupFinished.
 */
@Route(path = "/app/CleanerADStartActivity")
public class CleanerADStartActivity
        extends AppCompatActivity
        implements StartupFinishCallback
{
    public static final String logTag = StringDecoder.decode("");
    /**
     * Both keys are read with getIntExtra in startMainFlow, where -1 means the extra is absent.
     */
    public static final String routeTypeExtra = StringDecoder.decode("");
    public static final String routeActionExtra = StringDecoder.decode("");
    public static boolean launchedOnce;
    /**
     * Only one of vipStartupView and startupView is looked up in initCore, chosen by
     * isVipTicketStyle, and the other stays null. Code that touches either view tests the same
     * flag first.
     */
    public VipTicketStartupView vipStartupView;
    /**
     * Set by startMainFlow so that its routing runs at most once, even though four different paths
     * can call it.
     */
    public boolean launchStarted;
    public HomeViewModel homeViewModel;
    public StartupView startupView;
    /**
     * These four fields are filled by the generated injector during onCreate. The string fields
     * keep their null defaults when the Intent has no such extra.
     */
    @Autowired(name = "routeUri")
    public Uri routeUri = null;
    @Autowired(name = "path")
    public String routePath = null;
    @Autowired(name = "from")
    public String routeFrom = null;
    @Autowired
    public String routeExtra = null;
    /**
     * Stays true until initCore reads the stored value; it then chooses the wallpaper source label
     * and the tracked new-user property.
     */
    public boolean isNewUser = true;
    public boolean firstResume = true;
    public boolean serviceBound = false;
    
    /**
     * loadAd does nothing here, while the dialog maps agree and disagree to
     * callback.onResult(true) and callback.onResult(false).
     */
    public PrivacyLaunchHandler adCallback = new PrivacyLaunchHandler()
    {
        @Override
        public void loadAd()
        {
        }
        
        @Override
        public boolean shouldShowPrivacy()
        {
            return PrivacyDialogManager.shouldShowDialog(CleanerADStartActivity.this);
        }
        
        @Override
        public void showPrivacyDialog(PrivacyResultCallback callback)
        {
            FragmentActivity activity = CleanerADStartActivity.this;
            // The two link callbacks only open pages and do not call callback.onResult, so the
            // result stays pending until agree or disagree is pressed.
            PrivacyDialogManager.showStyledDialog(activity, activity.getSupportFragmentManager(), new PrivacyDialogManager.PrivacyCallback()
            {
                @Override
                public void onAgree()
                {
                    callback.onResult(true);
                }
                
                @Override
                public void onPrivacyPolicyClick()
                {
                    AgreementPages.openPrivacyPolicy(CleanerADStartActivity.this);
                }
                
                @Override
                public void onDisagree()
                {
                    callback.onResult(false);
                }
                
                @Override
                public void onUserAgreementClick()
                {
                    AgreementPages.openUserAgreement(CleanerADStartActivity.this);
                }
            });
        }
        
        @Override
        public void onPrivacyResult(boolean result)
        {
            ActivityChecks.savePrivacyResult(CleanerADStartActivity.this, result);
            // The privacy result is passed unchanged as initAppServices' direct flag. A true
            // result therefore skips the SDK block, which runs only for a false one.
            CleanerADStartActivity.this.initAppServices(result);
        }
    };
    public ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder)
        {
        }
        
        @Override
        public void onServiceDisconnected(ComponentName name)
        {
        }
    };
    /**
     * goToHome sets both fields when it has to defer. onResume replays goToHome with the saved
     * flag, and finish clears pendingHome so it is not replayed after the activity closes.
     */
    public boolean pendingHome = false;
    public boolean pendingFromAd = false;
    
    static
    {
        StringDecoder.decode("");
        launchedOnce = false;
    }
    
    private void runAdFlow()
    {
        showAdOrNext();
    }
    
    /**
     * The config argument is not used; the only effect is to schedule runAdFlow through
     * runInBackground.
     */
    private void postAdStep(String config)
    {
        runInBackground();
    }
    
    /**
     * The flag defaults to false when the extra is missing. It is always logged, and the event is
     * tracked only when the flag is true.
     */
    public final void checkExtraFlag()
    {
        boolean flag = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + flag);
        if (flag) {
            EventTracker3.trackEvent(StringDecoder.decode(""));
        }
    }
    
    @Override
    public void finish()
    {
        super.finish();
        this.pendingHome = false;
        WidgetManager.INSTANCE.setSplashShowing(false);
    }
    
    public final void goToHome(boolean fromAd)
    {
        // While in limited mode with the tracker busy, the call is only recorded so that onResume
        // can retry it. The retry may defer again if the tracker is still busy.
        if (AppState.isLimitedMode() && ActivityTracker.getInstance().isBusy())
        {
            // Defer until the activity resumes again
            this.pendingHome = true;
            this.pendingFromAd = fromAd;
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), fromAd);
        intent.putExtra(StringDecoder.decode(""), this.routeFrom);
        intent.putExtra(StringDecoder.decode(""), this.routeExtra);
        // putExtras copies every extra of the launching Intent after the three puts above, so an
        // incoming extra under the same key replaces the value just set.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
    
    public final void startMainFlow()
    {
        // The splash flag is cleared before the launchStarted guard, so even a repeated call turns
        // it off.
        WidgetManager.INSTANCE.setSplashShowing(false);
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
        if (this.launchStarted)
        {
            return;
        }
        this.launchStarted = true;
        LaunchTrace.mark(StringDecoder.decode(""));
        EventFlags.set(StringDecoder.decode(""), true);
        EventTracker3.trackLaunchStep(StringDecoder.decode(""));
        AppSettings.setGoHome(true);
        // When handleRouteIntent has already navigated and finished, none of the fallback routing
        // below runs.
        if (handleRouteIntent())
        {
            return;
        }
        // A route-type extra sends the flow straight to Home. With action 1 it goes through
        // goToHomeIfCached, which does nothing when no package is cached, leaving this activity
        // open; any other action value calls goToHome(true).
        if (getIntent().getIntExtra(routeTypeExtra, -1) != -1)
        {
            LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
            if (getIntent().getIntExtra(routeActionExtra, -1) == 1) {
                goToHomeIfCached();
            } else {
                goToHome(true);
            }
        }
        else
        {
            // routeUri wins over routePath when both are set. In either case goToHome(true) still
            // runs afterwards, so the routed page opens and this activity finishes.
            if (this.routeUri != null)
            {
                LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + this.routeUri.toString());
                ARouter.getInstance().build(this.routeUri).navigation();
            }
            else if (this.routePath != null)
            {
                LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + this.routePath);
                ARouter.getInstance().build(this.routePath).navigation();
            }
            goToHome(true);
        }
    }
    
    /**
     * Checks run in a fixed order and the first match wins: a Huawei device with the feature off
     * goes to the main flow; with the feature on and no active wallpaper, the due-time gate picks
     * showAd or the main flow; Vivo on API 34 goes to the main flow; otherwise the code may
     * request a wallpaper or falls back to the same gate without Xiaomi and Vivo.
     */
    public final void startAdGate()
    {
        if (RomUtils.isHuawei() && !FeatureFlags.INSTANCE.isEnabled())
        {
            startMainFlow();
            return;
        }
        if (FeatureFlags.INSTANCE.isEnabled() && !WallpaperFlowHelper.isWallpaperActive())
        {
            if (WallpaperFlowHelper.isFlowEnabled() && AppSettings.isConfigFstProgress()
                    && TimeWindowChecker.INSTANCE.isDue(PrefsKeyHelper.getLong(StringDecoder.decode("")),
                    System.currentTimeMillis())) {
                showAd();
            } else {
                startMainFlow();
            }
            return;
        }
        if (RomUtils.isVivo() && Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            startMainFlow();
            return;
        }
        AppConfigHolder.getInstance().getWallpaperConfig().setSource(StringDecoder.decode(this.isNewUser ? "" : ""));
        // The wallpaper prompt is limited by a stored counter. On a launch where the count is 0 it
        // is asked for and the count becomes 1; the same happens from 1 to 2, and from then on
        // this branch is skipped. Its result comes back to onActivityResult under request code
        // 1001.
        if (AppSettings.getSetWallpaperNum() < 2L && !AppConfigHolder.getInstance().getWallpaperConfig().isWallpaperSet(this))
        {
            LogUtils.log(logTag, StringDecoder.decode(""));
            AppConfigHolder.getInstance().getWallpaperConfig().requestSetWallpaper(this, 1001);
            CommonSettingConfig.getInstance().markWallpaperRequested();
            AppSettings.setSetWallpaperNum2(AppSettings.getSetWallpaperNum2() + 1L);
            AppSettings.setSetWallpaperNum(AppSettings.getSetWallpaperNum() + 1L);
        }
        else if (WallpaperFlowHelper.isFlowEnabled() && !RomUtils.isXiaomi() && !RomUtils.isVivo() && AppSettings.isConfigFstProgress()
                && TimeWindowChecker.INSTANCE.isDue(PrefsKeyHelper.getLong(StringDecoder.decode("")),
                System.currentTimeMillis()))
        {
            showAd();
        }
        else
        {
            startMainFlow();
        }
    }
    
    @Override
    public void onStartupFinished()
    {
        // The gate is true when the flow is enabled, the device is neither Xiaomi nor Vivo,
        // first-progress is set and the stored time is due. A true gate goes straight to the main
        // flow, and a false one runs startAdGate's own checks.
        if (WallpaperFlowHelper.isFlowEnabled() && !RomUtils.isXiaomi() && !RomUtils.isVivo() && AppSettings.isConfigFstProgress()
                && TimeWindowChecker.INSTANCE.isDue(PrefsKeyHelper.getLong(StringDecoder.decode("")),
                System.currentTimeMillis()))
        {
            startMainFlow();
        }
        else
        {
            startAdGate();
        }
        // Clearing the flag after the branch means the branch saw the old value. Any later gate
        // check in this instance then fails on isConfigFstProgress.
        AppSettings.setConfigFstProgress(false);
    }
    
    /**
     * Each of the four reflective exceptions is only printed, so showAd continues whether or not
     * the call succeeded.
     */
    public final void disableHiddenApi()
    {
        try
        {
            // Invokes a hidden static boolean setter looked up by reflection
            Method declaredMethod = Class.forName(StringDecoder.decode(""))
                    .getDeclaredMethod(StringDecoder.decode(""), boolean.class);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(null, Boolean.TRUE);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }
    
    public final void startAdCallback()
    {
        // The fetched config is handed to postAdStep, which does not use it and only starts the
        // asynchronous ad flow.
        WallpaperFlowHelper.fetchPlaqueConfig(config -> postAdStep(config));
    }
    
    public final void setupTransparentStatusBar()
    {
        // Window flags are set before setContentView in onCreate.
        overridePendingTransition(-1, -1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    
    /**
     * The parameter receives the privacy result from adCallback. The SDK, push, preload and widget
     * setup block runs only when direct is false and the app is not in limited mode, while the
     * remaining reporting, data loading and ad-flow start run in every case.
     */
    public void initAppServices(boolean direct)
    {
        LaunchTrace.mark(StringDecoder.decode(""));
        LocalTabUtil.INSTANCE.hiddenX();
        if (!direct && !AppState.isLimitedMode())
        {
            AppBootstrap.initPushSdk(this);
            AppBootstrap.initEmptyTwo(getApplication());
            AppBootstrap.initPushService(getApplication());
            AppBootstrap.initWithContext(this);
            hideStartupView();
            ConfigPreloader.INSTANCE.preload();
            AdUnifiedManager adUnifiedManager = AdUnifiedManager.INSTANCE;
            adUnifiedManager.fetchAppConfig();
            adUnifiedManager.fetchUserGroup();
            WidgetManager.INSTANCE.init(CommonApp.getInstance().getApplication());
            // After init, the user flag is stored as true, so the clipboard tool is set up at most
            // once across launches, and never while the clipboard is disabled.
            if (!AppSettings.isUserToolClipboard() && !AppSettings.isClipboardDisabled())
            {
                Clipboard.INSTANCE.init();
                AppSettings.setUserToolClipboard(true);
            }
            AppSettings.setDayFirstStartApp(false);
        }
        String agreeSource;
        if (direct)
        {
            agreeSource = StringDecoder.decode("");
        }
        else
        {
            agreeSource = StringDecoder.decode("");
            // Only the non-direct path requests this config. The success handler stores one string
            // field, and errors are ignored.
            ConfigRequester.getInstance().request(object -> {
                ActivityChecks.saveConfigValue(object.getString(StringDecoder.decode("")));
            }, error -> {
            });
        }
        SwitchRequester.getInstance().request(value -> {
        });
        if (direct)
        {
            StatsReporter.reportDetail(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AppBootstrap.checkFlag(false);
        }
        StatsReporter.report(StringDecoder.decode(""), StringDecoder.decode(""), agreeSource);
        // homeViewModel is created in initCore, which onCreate runs before adCallback.start, so it
        // must exist by the time the privacy result leads here.
        this.homeViewModel.loadData();
        startAdCallback();
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        InstallTimeStore installTimeStore = InstallTimeStore.INSTANCE;
        // Each date string joins the first and second parts of splitDate's result. Install time
        // and the first element of the last-launch pair are formatted the same way.
        String installDate = timeFormatter.splitDate(installTimeStore.getInstallTime()).getFirst()
                + timeFormatter.splitDate(installTimeStore.getInstallTime()).getSecond();
        LastLaunchStore lastLaunchStore = LastLaunchStore.INSTANCE;
        EventTracker.reportInstallDates(installDate,
                timeFormatter.splitDate(lastLaunchStore.getLastLaunch().getFirst()).getFirst()
                + timeFormatter.splitDate(lastLaunchStore.getLastLaunch().getFirst()).getSecond());
        TimeBucket timeBucket = TimeBucket.INSTANCE;
        // The day counts since install and since the last launch are bucketed separately before
        // being reported together.
        EventTracker.reportTimeBuckets(timeBucket.installBucket(timeFormatter.daysSince(installTimeStore.getInstallTime())),
                timeBucket.lastLaunchBucket(timeFormatter.daysSince(lastLaunchStore.getLastLaunch().getFirst())));
    }
    
    /**
     * findViewById here depends on setContentView having already run in onCreate, and
     * homeViewModel must be built before initAppServices uses it.
     */
    public final void initCore()
    {
        ActivityChecks.setLaunchTime(System.currentTimeMillis());
        SplashPreloader.with(this).preload();
        ActivityChecks.setLaunchFlag(getApplicationContext(), false);
        LaunchPreloader.preload();
        DeviceInfo.init(this);
        this.homeViewModel = new HomeViewModel(CommonApp.getInstance().getApplication());
        CleanerSpUtil.INSTANCE.refresh();
        checkExtraFlag();
        if (AppConfigHolder.getInstance().getLaunchConfig().isVipTicketStyle())
        {
            this.vipStartupView = findViewById(R.id.fb_start_up_view);
            this.vipStartupView.setVisibility(View.VISIBLE);
            this.vipStartupView.setFinishCallback(this);
        }
        else
        {
            this.startupView = findViewById(R.id.start_up_view);
            this.startupView.setVisibility(View.VISIBLE);
            this.startupView.setFinishCallback(this);
        }
        this.isNewUser = ActivityChecks.isNewUser(getApplication());
        EventTracker3.setNewUser(this.isNewUser);
        AppContext.prepare();
        // skipGoHome is one-shot: when it is set, this launch clears it and skips setGoHome, and
        // the next launch sets go-home again.
        if (LaunchFlags.skipGoHome) {
            LaunchFlags.skipGoHome = false;
        } else {
            AppSettings.setGoHome(true);
        }
        AppConfigHolder.getInstance().getLaunchConfig().handleIntent(getIntent());
        // The launch counter is incremented first and then read back. On the very first launch it
        // goes from 0 to 1, so the current time is stored once; on later launches, with the count
        // at 2 or more, that time is left as it was.
        PrefsKeyHelper.putInt(StringDecoder.decode(""), PrefsKeyHelper.getInt(StringDecoder.decode(""), 0) + 1);
        if (PrefsKeyHelper.getInt(StringDecoder.decode(""), 0) == 1) {
            PrefsKeyHelper.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        String tag = StringDecoder.decode("");
        Object[] args = new Object[1];
        String message = StringDecoder.decode("") + requestCode
                + StringDecoder.decode("") + resultCode;
        boolean wallpaperSet = false;
        args[0] = message;
        LogUtils.log(tag, args);
        // Only request code 1001, the wallpaper request from startAdGate, is handled; other
        // results are only logged. resultCode is not checked, and isWallpaperSet decides the
        // outcome instead.
        if (requestCode == 1001)
        {
            LogUtils.logMessage(StringDecoder.decode(""));
            BaseApplication.skipLaunchCheck = true;
            // skipLaunchCheck is raised at once and lowered by a task posted 20000 ms later, about
            // 20 seconds.
            Navigator.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    BaseApplication.skipLaunchCheck = false;
                }
            }, 20000L);
            EventTracker3.trackProperty(StringDecoder.decode(""),
                    StringDecoder.decode(this.isNewUser ? "" : ""));
            if (AppConfigHolder.getInstance().getWallpaperConfig().isWallpaperSet(this))
            {
                EventTracker.reportWallpaperSet();
                LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
                AppContext.reportEvent(11481, StringDecoder.decode(""));
                wallpaperSet = true;
            }
            else
            {
                EventTracker.reportWallpaperNotSet();
            }
            EventFlags.set(StringDecoder.decode(""), wallpaperSet);
            // The enabled setting is stored whether or not the wallpaper was actually set, and the
            // gate below then picks showAd or the main flow, as in startAdGate.
            AppSettings.setWallpaperEnabled(true);
            if (WallpaperFlowHelper.isFlowEnabled() && !RomUtils.isXiaomi() && !RomUtils.isVivo() && AppSettings.isConfigFstProgress()
                    && TimeWindowChecker.INSTANCE.isDue(PrefsKeyHelper.getLong(StringDecoder.decode("")),
                    System.currentTimeMillis())) {
                showAd();
            } else {
                startMainFlow();
            }
        }
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Injection must come before initCore and any later startMainFlow, because those read
        // routeUri, routePath, routeFrom and routeExtra.
        ARouter.getInstance().inject(this);
        WidgetManager.INSTANCE.setSplashShowing(true);
        setupTransparentStatusBar();
        setContentView(R.layout.ap);
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + toString());
        initCore();
        // initCore has already built homeViewModel and the startup view that the privacy result
        // path relies on.
        this.adCallback.start(this);
        XmWakeUpManager.INSTANCE.handleIntent(getIntent());
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ServiceConnection connection = this.serviceConnection;
        // Unbinding only when serviceBound is set avoids the IllegalArgumentException that
        // unbindService throws for a connection that was never bound.
        if (connection != null && this.serviceBound) {
            unbindService(connection);
        }
    }
    
    @Override
    public void onNewIntent(Intent intent)
    {
        // setIntent is not called, so getIntent() in startMainFlow, handleRouteIntent and onResume
        // still returns the Intent this activity was created with.
        super.onNewIntent(intent);
        SplashAdState.shown = false;
        AppConfigHolder.getInstance().getLaunchConfig().handleIntent(intent);
        XmWakeUpManager.INSTANCE.handleIntent(intent);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        ActivityChecks.setForegroundFlag(PackageNameHelper.getAppContext(), false);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        if (this.firstResume) {
            this.firstResume = false;
        }
        AppSettings.checkDailyReset();
        // This is where a goToHome deferred in limited mode is retried, using the fromAd value
        // saved at the time.
        if (this.pendingHome) {
            goToHome(this.pendingFromAd);
        }
        // The extra is null-checked before equals, because getStringExtra returns null for a
        // missing key.
        if (getIntent().getStringExtra(StringDecoder.decode("")) != null && getIntent()
                .getStringExtra(StringDecoder.decode(""))
                .equals(StringDecoder.decode("")))
        {
            PrefsKeyHelper.putBoolean(StringDecoder.decode(""), true);
            ResidentNotificationHelper.getInstance().notifyDefault();
        }
        EventTracker.reportLaunchIntent(getIntent());
    }
    
    public final void showAdOrNext()
    {
        // The gate here is the same condition as in onStartupFinished. Inside its branch,
        // first-progress is already known to be set and the device is not Xiaomi, so the widget
        // request always runs before startAdGate.
        if (ActivityChecks.shouldSkipAd(this))
        {
            startMainFlow();
        }
        else if (WallpaperFlowHelper.isFlowEnabled() && !RomUtils.isXiaomi() && !RomUtils.isVivo() && AppSettings.isConfigFstProgress()
                && TimeWindowChecker.INSTANCE.isDue(PrefsKeyHelper.getLong(StringDecoder.decode("")),
                System.currentTimeMillis()))
        {
            if (AppSettings.isConfigFstProgress() && !RomUtils.isXiaomi()) {
                WidgetManager.INSTANCE.requestBoostBatteryWidget(this);
            }
            startAdGate();
        }
        else
        {
            showAd();
            if (AppSettings.isConfigFstProgress() && !RomUtils.isXiaomi()) {
                WidgetManager.INSTANCE.requestBoostBatteryWidget(this);
            }
        }
    }
    
    public final void goToHomeIfCached()
    {
        // When no package name is cached, nothing happens, and the activity stays on screen with
        // launchStarted already set.
        if (PackageNameHelper.getCachedPackage(getApplicationContext()) != null) {
            goToHome(false);
        }
    }
    
    public final void runInBackground()
    {
        // Everything reached from showAdOrNext, including startMainFlow and showAd, is started
        // from Navigator.runAsync rather than directly inside the config callback.
        Navigator.runAsync(() -> runAdFlow());
    }
    
    public final void hideStartupView()
    {
        // Only the plain startupView is hidden; in the VIP style that field is null and
        // vipStartupView is left as it is.
        if (!AppConfigHolder.getInstance().getLaunchConfig().isVipTicketStyle()) {
            this.startupView.hide();
        }
    }
    
    public final boolean handleRouteIntent()
    {
        String source = getIntent().getStringExtra(StringDecoder.decode(""));
        String target = getIntent().getStringExtra(StringDecoder.decode(""));
        // A non-empty source marks RouteState.fromRoute even when the target turns out empty or
        // unknown and the method returns false.
        if (!TextUtils.isEmpty(source))
        {
            RouteState.fromRoute = true;
            if (!TextUtils.isEmpty(target))
            {
                int index = -1;
                // hashCode narrows the match and equals confirms it, so a different string with
                // the same hash leaves index at -1 and no branch runs.
                switch (target.hashCode())
                {
                case -1378100790:
                    if (target.equals(StringDecoder.decode(""))) {
                        index = 4;
                    }
                    break;
                case -831719532:
                    if (target.equals(StringDecoder.decode(""))) {
                        index = 1;
                    }
                    break;
                case 2044658:
                    if (target.equals(StringDecoder.decode(""))) {
                        index = 3;
                    }
                    break;
                case 2694965:
                    if (target.equals(StringDecoder.decode(""))) {
                        index = 0;
                    }
                    break;
                case 64208425:
                    if (target.equals(StringDecoder.decode(""))) {
                        index = 2;
                    }
                    break;
                default:
                    break;
                }
                if (index == 0)
                {
                    // Unlike goToHome, this Intent has no NEW_TASK flag and only carries the
                    // source and target extras.
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra(StringDecoder.decode(""), source);
                    intent.putExtra(StringDecoder.decode(""), target);
                    startActivity(intent);
                    finish();
                    return true;
                }
                if (index == 1)
                {
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation(this);
                    finish();
                    return true;
                }
                if (index == 2)
                {
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation(this);
                    finish();
                    return true;
                }
                if (index == 3)
                {
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation(this);
                    finish();
                    return true;
                }
                if (index == 4)
                {
                    // With no path extra, a fixed default route is opened. Otherwise the given
                    // path is opened, and it is tracked first when it equals one specific value.
                    String path = getIntent().getStringExtra(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(path))
                    {
                        ARouter.getInstance().build(StringDecoder.decode("")).navigation(this);
                    }
                    else
                    {
                        if (path.equals(StringDecoder.decode(""))) {
                            FunctionTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                                    StringDecoder.decode(""), StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        }
                        ARouter.getInstance().build(path).navigation(this);
                    }
                    finish();
                    return true;
                }
            }
            // A false result tells startMainFlow to go on with its own routing.
            return false;
        }
        return false;
    }
    
    public final void showAd()
    {
        // disableHiddenApi runs on every showAd call, before the startup view is asked to show.
        disableHiddenApi();
        LaunchTrace.mark(StringDecoder.decode(""));
        if (AppConfigHolder.getInstance().getLaunchConfig().isVipTicketStyle()) {
            this.vipStartupView.requestShow();
        } else {
            this.startupView.requestShow();
        }
        // The && binds before || and the ternary, so the threshold is 2 only when the feature is
        // on or the device is Oppo, and the SDK is 35 or higher; otherwise it is 1. For example,
        // an Oppo device on API 35 gives 2, while any device on API 34 gives 1.
        int threshold = !FeatureFlags.INSTANCE.isEnabled() && !RomUtils.isOppo() || Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM ? 1 : 2;
        if (ActivityStack.getCount() > threshold && !RomUtils.isVivo())
        {
            // At most one widget is requested per call, tried in this order. Each is skipped when
            // its daily flag is set or the widget is already added, and each sets its flag once it
            // is requested.
            if (!AppSettings.isDayAddWidgetClearBoostBattery4x1() && !WidgetManager.isWidgetAdded(this, WidgetClearBoostBattery4X1.class))
            {
                WidgetManager.INSTANCE.requestBoostBatteryWidget(this);
                AppSettings.setDayAddWidgetClearBoostBattery4x1(true);
            }
            else if (!AppSettings.isDayAddWidgetWechatClear4x1() && !WidgetManager.isWidgetAdded(this, WidgetWeChatClear4X1.class))
            {
                WidgetManager.INSTANCE.requestWeChatClear4x1Widget(this);
                AppSettings.setDayAddWidgetWechatClear4x1(true);
            }
            else if (!AppSettings.isDayAddWidgetWechatClear1x1() && !WidgetManager.isWidgetAdded(this, WidgetWeChatClear1X1.class))
            {
                WidgetManager.INSTANCE.requestWeChatClear1x1Widget(this);
                AppSettings.setDayAddWidgetWechatClear1x1(true);
            }
        }
    }
}
