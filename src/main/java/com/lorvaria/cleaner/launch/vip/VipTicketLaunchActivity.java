/*
 * The launch screen: onCreate fills the routed fields, styles the window, records launch counts
 * and starts the privacy and launch flow through startupCallback. When that flow reports its
 * result, checkVipAndAct either goes straight to handleVipResult or queries membership over the
 * network. A non-member may be sent to a VIP page (request 898) and a member to a wallpaper
 * request (request 1001); onActivityResult resumes both paths. When the startup view finishes,
 * startLaunchFlow either hands the Intent to a routed target or opens HomeActivity, and
 * vipChecking lets that flow run once per instance. homePending and pendingFromLaunch carry a
 * deferred home opening from openHome to onResume.
 */
package com.lorvaria.cleaner.launch.vip;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telravik.tool.network.response.IResponse;
import com.meldaria.gtsenthra.R;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.dialog.PaySuccessDialog;
import com.lorvaria.base.utils.CleanerSpUtil;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.data.VipBean;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.home.vm.HomeViewModel;
import com.lorvaria.cleaner.launch.view.VipTicketStartupView;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ActivityChecks;
import unnamed.ActivityTracker;
import unnamed.Analytics;
import unnamed.ApiUrls;
import unnamed.AppBootstrap;
import unnamed.AppConfigHolder;
import unnamed.AppContext;
import unnamed.AppInit;
import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.ClickTracker;
import unnamed.DataSource;
import unnamed.DeviceId;
import unnamed.DeviceInfo;
import unnamed.Endpoints;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventTracker;
import unnamed.ExitHelper;
import unnamed.FeatureFlags2;
import unnamed.RouteState;
import unnamed.HttpClient2;
import unnamed.ItemSelector;
import unnamed.KeyProvider;
import unnamed.KvStore;
import unnamed.LaunchFlow;
import unnamed.LaunchReporter;
import unnamed.SplashAdState;
import unnamed.NetworkUtil;
import unnamed.PackageNameHelper;
import unnamed.PrefsKeyHelper;
import unnamed.PrivacyDialogManager;
import unnamed.PrivacyResult;
import unnamed.RequestHelper;
import unnamed.SchemeHandler;
import unnamed.Session;
import unnamed.LaunchFlags;
import unnamed.StartupListener;
import unnamed.StartupTasks;
import unnamed.Stats;
import unnamed.StringDecoder;
import unnamed.TimeProvider;
import unnamed.UiThread;
import unnamed.WidgetGuide;
import unnamed.WidgetHelper;

@Route(path = "/app/VipTicketLaunchActivity")
public class VipTicketLaunchActivity extends AppCompatActivity implements StartupListener{
    /**
     * Used as the log tag in requestPermissionsAndProceed.
     */
    public static final String TAG = StringDecoder.decode("");
    /**
     * Int extra read in startLaunchFlow; -1 means it is absent and selects the routeUri/path
     * branch instead.
     */
    public static final String EXTRA_SOURCE = StringDecoder.decode("");
    public static final String EXTRA_SUB_SOURCE = StringDecoder.decode("");
    /**
     * Assigned in onCreate from ActivityChecks.isDefaultPath. It picks which label goes to the
     * wallpaper helper and LaunchReporter.
     */
    public boolean useDefaultPath = true;
    /**
     * Bound in onCreate after setContentView; showAd and handleVipResult use it, so they must not
     * run before onCreate.
     */
    public VipTicketStartupView startupView;
    /**
     * Created in onCreate; handleVipResult calls loadData on it for the home screen.
     */
    public HomeViewModel homeViewModel;

    /**
     * Filled by the generated injector; in startLaunchFlow it wins over path when both are
     * present.
     */
    @Autowired(name = "routeUri")
    public Uri routeUri = null;
    @Autowired(name = "path")
    public String path = null;
    @Autowired(name = "from")
    public String from = null;
    /**
     * Forwarded to HomeActivity by openHome.
     */
    @Autowired
    public String targetTab = null;
    public boolean firstResume = true;
    public boolean serviceBound = false;
    /**
     * Started from onCreate with start(this). Its callbacks decide on and show the privacy dialog,
     * then report the launch result that drives the membership check.
     */
    public LaunchFlow startupCallback = new LaunchFlow() {
        @Override
        public boolean needShowPrivacy() {
            boolean shouldShow = PrivacyDialogManager.shouldShowDialog(VipTicketLaunchActivity.this);
            if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                System.out.print("fxxk kotlin");
            }
            return shouldShow;
        }

        @Override
        public void showPrivacyDialog( final PrivacyResult result) {
             VipTicketLaunchActivity vipTicketLaunchActivity = VipTicketLaunchActivity.this;
             PrivacyDialogManager.showStyledDialog(vipTicketLaunchActivity, vipTicketLaunchActivity.getSupportFragmentManager(), new PrivacyDialogManager.PrivacyCallback() {
                 @Override
                 public void onAgree() {
                     result.onResult(true);
                     if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                         System.out.print("fxxk kotlin");
                     }
                 }

                 @Override
                 public void onDisagree() {
                     result.onResult(false);
                     if(67108864L > System.currentTimeMillis()) {
                         System.out.println("i will go to cinema but not a kfc");
                     }
                 }

                 @Override
                 public void onUserAgreementClick() {
                     ExitHelper.openUserAgreement(VipTicketLaunchActivity.this);
                     if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                         System.out.println("code to eat roast chicken");
                     }
                 }

                 @Override
                 public void onPrivacyPolicyClick() {
                     ExitHelper.openPrivacyPolicy(VipTicketLaunchActivity.this);
                 }

                 @Override
                 public void onExitClick() {
                     ExitHelper.exitApp(VipTicketLaunchActivity.this);
                     if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                         System.out.println("code to eat roast chicken");
                     }
                 }
             });
            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onLaunchResult(boolean isVip) {
            ActivityChecks.updateVipFlag(VipTicketLaunchActivity.this, isVip);
            if (!AppState.isAuditMode()) {
                // In audit mode the user id is not set from the device id.
                AppContext.getInstance().setUserId(DeviceId.get(VipTicketLaunchActivity.this));
            }
            VipTicketLaunchActivity.handleVipCheck(VipTicketLaunchActivity.this, isVip);
            if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                System.out.print("fxxk kotlin");
            }
        }

        @Override
        public void loadAd() {
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };
    /**
     * onDestroy unbinds this connection only when serviceBound is true.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    };

    /**
     * Set by openHome when it cannot open home yet; onResume retries with pendingFromLaunch, and
     * finish clears it.
     */
    public boolean homePending = false;
    public boolean pendingFromLaunch = false;

    static {
        StringDecoder.decode("");
    }

    /**
     * Static bridge into checkVipAndAct, used by onLaunchResult.
     */
    public static void handleVipCheck(VipTicketLaunchActivity activity, boolean isVip) {
        activity.checkVipAndAct(isVip);
        if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }
    // Reflectively invokes a static boolean method whose class and name are decoded at runtime.
    public final void invokeStaticFlag() {
        // The four checked reflection failures are printed and ignored, so showAd still goes on to
        // log the page and show the startup view.
        try {
            Class cls = Class.forName(StringDecoder.decode(""));
            String m = StringDecoder.decode("");
            Method declaredMethod = cls.getDeclaredMethod(m, boolean.class);
            declaredMethod.setAccessible(true);
            // The receiver is null because the target method is static; it receives true.
            declaredMethod.invoke(null, Boolean.TRUE);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Reached from checkPermissionAndShowAd when shouldOpenVip is false: it runs the reflective
     * call, logs the page, then asks the startup view to show.
     */
    public final void showAd() {
        invokeStaticFlag();
        Analytics.logPage(StringDecoder.decode(""));
        startupView.requestShow();
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Runs checkAndShowAd through UiThread.run; it is reached at the end of handleVipResult via
     * loadAdsOnStart.
     */
    public final void loadAfterDelay() {
        UiThread.run(() -> {
                checkAndShowAd();
        });
        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after finishing so a later onResume does not reopen home for an activity already
        // closing.
        this.homePending = false;
    }

    private void checkAndShowAd() {
        checkPermissionAndShowAd();
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Saves the last launch time, refreshes the session, clears the launched flag and increments a
     * stored launch counter. Example: a stored 0 becomes 1, so the first-launch time is written; a
     * stored 4 becomes 5 and nothing more happens.
     */
    public final void recordLaunchStats() {
        ActivityChecks.setLastLaunchTime(System.currentTimeMillis());
        Session.with(this).refresh();
        ActivityChecks.setLaunched(getApplicationContext(), false);
        int launchCount = PrefsKeyHelper.getInt(StringDecoder.decode(""), 0) + 1;
        PrefsKeyHelper.putInt(StringDecoder.decode(""), launchCount);
        // Reads back the value just written; it equals 1 only on the run that first increments the
        // counter from 0.
        if (PrefsKeyHelper.getInt(StringDecoder.decode(""), 0) == 1) {
            PrefsKeyHelper.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }
    }

    public final void openHome(boolean fromLaunch) {
        // In audit mode with the app in the background, home is deferred: the flags are stored and
        // onResume calls openHome again.
        if (AppState.isAuditMode() && ActivityTracker.getInstance().isBackground()) {
            this.homePending = true;
            this.pendingFromLaunch = fromLaunch;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), fromLaunch);
        intent.putExtra(StringDecoder.decode(""), this.from);
        intent.putExtra(StringDecoder.decode(""), this.targetTab);
        // Copies the launch Intent's extras after the three puts above, so a launch extra with the
        // same key replaces the value put here.
        intent.putExtras(getIntent());
        startActivity(intent);
        // Closes the launch screen once HomeActivity is started; finish also clears homePending.
        finish();
        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    /**
     * Static bridge into fetchVipAndNavigate, called from checkVipAndAct's callbacks.
     */
    public static void requestVipStatus(final VipTicketLaunchActivity activity) {
        activity.fetchVipAndNavigate();
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Queries membership from PREFIX_VIP. A member goes through openMainAfterVip to the wallpaper
     * step. A non-member gets the VIP page after 100 ms. A failure continues with
     * handleVipResult(false). With no connection only a toast is shown and nothing continues.
     */
    public final void fetchVipAndNavigate() {
        fetchVipInfoOnce(new IResponse<VipBean>() {
            public void handleVip(VipBean vipBean) {
                LogUtils.i(StringDecoder.decode("") + JSON.toJSONString(vipBean));
                // True when either the member or the permanent-member flag is set; the same test
                // picks the branch below.
                FeatureFlags2.isVip = vipBean.isMember() || vipBean.getPermanentMember();
                if (vipBean.isMember() || vipBean.getPermanentMember()) {
                    openMainAfterVip(VipTicketLaunchActivity.this);
                } else {
                    UiThread.postDelayed(() -> {
                        openVipPage();
                    }, 100L);
                }
                if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            private void openVipPage() {
                String url = ApiUrls.getUrl(Endpoints.PREFIX + StringDecoder.decode(""));
                // Request code 898 brings the result back to onActivityResult, which then calls
                // navigateToVipAfterLogin.
                ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), url).withTransition(R.anim.lvdw, R.anim.lvub).navigation(VipTicketLaunchActivity.this, 898);
                // Once set, checkVipAndAct skips its network query and goes straight to
                // handleVipResult.
                FeatureFlags2.vipPageShown = true;
                if (RomUtils.isVivo()) {
                    WidgetHelper.INSTANCE.requestAddWidget(VipTicketLaunchActivity.this);
                }
                if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onSuccess(VipBean vipBean) {
                handleVip(vipBean);
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFailure(String msg, String code) {
                LogUtils.i(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                handleVipResult(false);
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }


    public static void openMainAfterVip(final VipTicketLaunchActivity activity) {
        activity.requestPermissionsAndProceed();
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Runs after the VIP page returns and queries membership again. A member sees a pay-success
     * dialog whose close runs openMainAfterVip. A non-member or a failed request goes to
     * handleVipResult with shouldOpenVip.
     */
    public final void navigateToVipAfterLogin() {
        fetchVipInfoOnce(new IResponse<VipBean>() {
            public void handleVip(VipBean vipBean) {
                LogUtils.i(StringDecoder.decode("") + JSON.toJSONString(vipBean));
                FeatureFlags2.isVip = vipBean.isMember() || vipBean.getPermanentMember();
                if (vipBean.isMember() || vipBean.getPermanentMember()) {
                    PaySuccessDialog dialog = new PaySuccessDialog(VipTicketLaunchActivity.this);
                    dialog.setCloseListener(() -> {
                        onDialogClosed();
                    });
                    dialog.show();
                } else {
                    // The non-member branch and onFailure both use shouldOpenVip rather than a
                    // fixed false.
                    handleVipResult(ActivityChecks.shouldOpenVip(VipTicketLaunchActivity.this));
                }
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSuccess(VipBean vipBean) {
                handleVip(vipBean);
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            private void onDialogClosed() {
                openMainAfterVip(VipTicketLaunchActivity.this);
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFailure(String msg, String code) {
                LogUtils.i(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                handleVipResult(ActivityChecks.shouldOpenVip(VipTicketLaunchActivity.this));
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        // This check runs within this call whatever the reply: on vivo without the 4x1 widget, the
        // widget guide is shown.
        if (RomUtils.isVivo() && !WidgetHelper.hasWidget(this, WidgetClearBoostBattery4X1.class)) {
            WidgetGuide.INSTANCE.show(this);
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Shared continuation of every membership path: it hides progress, starts startup tasks, picks
     * the credit label, loads the scheme handler, logs stats, loads home data and schedules the ad
     * check.
     */
    public void handleVipResult(final boolean shouldOpenVip) {
        Analytics.logPage(StringDecoder.decode(""));
        // Progress is hidden only when the VIP page will not be opened and the app is not in audit
        // mode.
        if (!shouldOpenVip && !AppState.isAuditMode()) {
            startupView.hideProgress();
        }
        StartupTasks.INSTANCE.start();
        String credit;
        if (shouldOpenVip) {
            credit = StringDecoder.decode("");
        } else {
            // The VIP token is fetched only on this branch; errors from the fetch are ignored.
            credit = StringDecoder.decode("");
            RequestHelper.getInstance().fetchVipToken(object -> {
                ActivityChecks.saveVipToken(object.getString(StringDecoder.decode("")));
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }, error -> {
                if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                    System.out.print("fxxk kotlin");
                }
            });
        }
        SchemeHandler.getInstance().load(result -> {
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (shouldOpenVip) {
            Stats.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            // First-run state is cleared only when shouldOpenVip is true.
            AppBootstrap.setFirstRun(false);
        }
        Stats.log(StringDecoder.decode(""), StringDecoder.decode(""), credit);
        homeViewModel.loadData();
        // Leads through loadAfterDelay back to checkPermissionAndShowAd, which may call
        // startLaunchFlow; vipChecking stops that from running twice.
        loadAdsOnStart();
        // The package-name comparison picks one of two click events.
        if (PackageNameHelper.isSame(PackageNameHelper.getPackageName(), StringDecoder.decode(""))) {
            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Each argument joins the two halves that KeyProvider.split returns for a time value: the
        // current time, then the first value of the time range. split is called twice per value.
        EventTracker.trackTimes(KeyProvider.INSTANCE.split(ItemSelector.INSTANCE.getTime()).getFirst() + KeyProvider.INSTANCE.split(ItemSelector.INSTANCE.getTime()).getSecond(),
                KeyProvider.INSTANCE.split(TimeProvider.INSTANCE.getTimeRange().getFirst()).getFirst() + KeyProvider.INSTANCE.split(TimeProvider.INSTANCE.getTimeRange().getFirst()).getSecond());
        EventTracker.trackLabels(DataSource.INSTANCE.currentLabel(KeyProvider.INSTANCE.toKey(ItemSelector.INSTANCE.getTime())), DataSource.INSTANCE.firstLabel(KeyProvider.INSTANCE.toKey(TimeProvider.INSTANCE.getTimeRange().getFirst())));
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    /**
     * Decides where the launch screen goes after startup. Only the first call does any work; later
     * calls from onStartupFinished or checkPermissionAndShowAd return at once.
     */
    public final void startLaunchFlow() {
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (this.vipChecking) {
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Set before any navigation, so a call that re-enters through handleVipResult's ad chain
        // returns early.
        this.vipChecking = true;
        Analytics.logPage(StringDecoder.decode(""));
        KvStore.putBoolean(StringDecoder.decode(""), true);
        LaunchReporter.trackStep(StringDecoder.decode(""));
        AppSettings.setSplashShowing(false);
        AppSettings.setColdStart(true);
        // When the Intent carries a routed type, shouldHandleLaunchIntent may already have
        // navigated and finished; nothing further runs then.
        if (shouldHandleLaunchIntent()) {
            if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // With a source extra, subSource 1 opens home only when launch data exists; any other
        // subSource opens home with fromLaunch true.
        int source = getIntent().getIntExtra(EXTRA_SOURCE, -1);
        if (source != -1) {
            LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""));
            int subSource = getIntent().getIntExtra(EXTRA_SUB_SOURCE, -1);
            if (subSource == 1) {
                recordLaunchStatsAndOpen();
            } else {
                openHome(true);
            }
        } else {
            // routeUri takes priority over path. Either route is started, then openHome still runs
            // and finishes this screen.
            if (routeUri != null) {
                LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + routeUri.toString());
                ARouter.getInstance().build(routeUri).navigation();
            } else if (path != null) {
                LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + path);
                ARouter.getInstance().build(path).navigation();
            }
            openHome(true);
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void loadAdsOnStart() {
        loadAfterDelay();
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    /**
     * Reads the type, from and location extras. It logs click events when both type and from are
     * present. Then, for a non-empty type, it routes on from. It returns true only after starting
     * a target and finishing; otherwise it returns false.
     */
    public final boolean shouldHandleLaunchIntent() {
        String type = getIntent().getStringExtra(StringDecoder.decode(""));
        String from = getIntent().getStringExtra(StringDecoder.decode(""));
        String location = getIntent().getStringExtra(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(from)) {
            // 65535 matches no case below, so a type with an unknown hash or a failed equals falls
            // to default and logs nothing.
            char c = 65535;
            // Switching on hashCode narrows the candidates; equals then confirms, because
            // different strings can share a hash.
            switch (type.hashCode()) {
                case -1382453013:
                    if (type.equals(StringDecoder.decode(""))) {
                        c = 1;
                        break;
                    }
                    break;
                case -1734717884:
                    if (type.equals(StringDecoder.decode(""))) {
                        c = 0;
                        break;
                    }
                    break;
                case 759837631:
                    if (type.equals(StringDecoder.decode(""))) {
                        c = 3;
                        break;
                    }
                    break;
                case 1471047007:
                    if (type.equals(StringDecoder.decode(""))) {
                        c = 2;
                        break;
                    }
                    break;
                default:
                    break;
            }
            switch (c) {
                case 0:
                    if (from.equals(StringDecoder.decode(""))) {
                        ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (from.equals(StringDecoder.decode(""))) {
                        ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (from.equals(StringDecoder.decode(""))) {
                        ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (from.equals(StringDecoder.decode(""))) {
                        ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        break;
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(location)) {
                        if (location.equals(StringDecoder.decode(""))) {
                            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        if (location.equals(StringDecoder.decode(""))) {
                            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        if (location.equals(StringDecoder.decode(""))) {
                            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        if (location.equals(StringDecoder.decode(""))) {
                            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } else {
                        ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(location)) {
                        if (location.equals(StringDecoder.decode(""))) {
                            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        if (location.equals(StringDecoder.decode(""))) {
                            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        if (location.equals(StringDecoder.decode(""))) {
                            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }
                    break;
                case 3:
                    if (from.equals(StringDecoder.decode(""))) {
                        ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (from.equals(StringDecoder.decode(""))) {
                        ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (from.equals(StringDecoder.decode(""))) {
                        ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty(type)) {
            // Set for any non-empty type, even when from is empty or unmatched and the method then
            // returns false.
            RouteState.fromRoute = true;
            if (!TextUtils.isEmpty(from)) {
                char c2 = 65535;
                switch (from.hashCode()) {
                    case -1378100790:
                        if (from.equals(StringDecoder.decode(""))) {
                            c2 = 4;
                            break;
                        }
                        break;
                    case -831719532:
                        if (from.equals(StringDecoder.decode(""))) {
                            c2 = 1;
                            break;
                        }
                        break;
                    case 2044658:
                        if (from.equals(StringDecoder.decode(""))) {
                            c2 = 3;
                            break;
                        }
                        break;
                    case 2694965:
                        if (from.equals(StringDecoder.decode(""))) {
                            c2 = 0;
                            break;
                        }
                        break;
                    case 64208425:
                        if (from.equals(StringDecoder.decode(""))) {
                            c2 = 2;
                            break;
                        }
                        break;
                    default:
                        break;
                }
                if (c2 == 0) {
                    // Unlike openHome, this start adds no NEW_TASK flag and copies only type and
                    // from.
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra(StringDecoder.decode(""), type);
                    intent.putExtra(StringDecoder.decode(""), from);
                    startActivity(intent);
                    finish();
                    if(67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return true;
                } else if (c2 == 1) {
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation(this);
                    finish();
                    if(67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return true;
                } else if (c2 == 2) {
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation(this);
                    finish();
                    if(Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return true;
                } else if (c2 == 3) {
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation(this);
                    finish();
                    if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                        System.out.print("fxxk kotlin");
                    }
                    return true;
                } else if (c2 == 4) {
                    // This local path hides the field. An empty extra routes to a fixed
                    // destination, and otherwise the extra's own path is used.
                    String path = getIntent().getStringExtra(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(path)) {
                        ARouter.getInstance().build(StringDecoder.decode("")).navigation(this);
                    } else {
                        if (path.equals(StringDecoder.decode(""))) {
                            ClickTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        ARouter.getInstance().build(path).navigation(this);
                    }
                    finish();
                    if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                        System.out.print("fxxk kotlin");
                    }
                    return true;
                }
            }
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }


    /**
     * Opens home with fromLaunch false only when launch data is non-null; otherwise the screen
     * stays and nothing more happens here.
     */
    public final void recordLaunchStatsAndOpen() {
        if (PackageNameHelper.getLaunchData(getApplicationContext()) != null) {
            openHome(false);
        }
        if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }
    /**
     * Without a connection only a toast appears and callback is never invoked, so the flow that
     * passed it stops there. Otherwise it issues a GET to PREFIX_VIP.
     */
    public final void fetchVipInfoOnce(IResponse<VipBean> callback) {
        if (!NetworkUtil.isConnected(CommonApp.getInstance().getContext())) {
            ToastUtils.showShort(StringDecoder.decode(""));
            if(System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                System.out.print("fxxk kotlin");
            }
        } else {
            HttpClient2.get(ApiUrls.getUrl(Endpoints.PREFIX_VIP)).enqueue(callback);
            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }
    public final void checkVipAndAct(boolean vipChecked) {
        // Skips the network when isVip is already true, in audit mode, or once the VIP page was
        // shown. Example: false, not audit, page not shown → query VIP_PATH.
        if (vipChecked || AppState.isAuditMode() || FeatureFlags2.vipPageShown) {
            handleVipResult(vipChecked);
        } else {
            fetchVipInfo(new IResponse<VipBean>() {
                public void handleVip(VipBean vipBean) {
                    // A null bean ends the flow here with no further call.
                    if (vipBean != null) {
                        // Threshold status with a matching package leads to the full membership
                        // query; any other non-null bean continues with handleVipResult(false).
                        if (vipBean.isThresholdStatus() && PackageNameHelper.isSame(PackageNameHelper.getPackageName(), StringDecoder.decode(""))) {
                            VipTicketLaunchActivity.requestVipStatus(VipTicketLaunchActivity.this);
                        } else {
                            VipTicketLaunchActivity.this.handleVipResult(false);
                        }
                    }
                    if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onSuccess(VipBean vipBean) {
                    handleVip(vipBean);
                    if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onFailure(String msg, String code) {
                    // A failed query falls through to the full membership query rather than
                    // stopping.
                    VipTicketLaunchActivity.requestVipStatus(VipTicketLaunchActivity.this);
                    if(67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    /**
     * Same as fetchVipInfoOnce, but it queries VIP_PATH.
     */
    public final void fetchVipInfo(IResponse<VipBean> callback) {
        if (!NetworkUtil.isConnected(CommonApp.getInstance().getContext())) {
            ToastUtils.showShort(StringDecoder.decode(""));
            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        } else {
            HttpClient2.get(ApiUrls.getUrl(Endpoints.VIP_PATH)).enqueue(callback);
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
    /**
     * Set true by startLaunchFlow; nothing here resets it, so each instance runs the launch flow
     * at most once.
     */
    public boolean vipChecking;
    public final void checkPermissionAndShowAd() {
        // When shouldOpenVip holds, the launch flow runs instead of the ad.
        if (ActivityChecks.shouldOpenVip(this)) {
            startLaunchFlow();
        } else {
            showAd();
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Stays true unless the wallpaper helper reports no wallpaper set; the final value is
        // stored in KvStore.
        boolean wallpaperSet = true;
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + requestCode + StringDecoder.decode("") + resultCode);
        switch (requestCode) {
            case 898:
                navigateToVipAfterLogin();
                break;
            case 1001:
                LogUtils.i(StringDecoder.decode(""));
                // Marked enabled before the check, so requestPermissionsAndProceed will not ask
                // again whatever the outcome.
                AppSettings.setWallpaperEnabled(true);
                // The membership continuation runs before the wallpaper outcome is tracked.
                handleVipResult(ActivityChecks.shouldOpenVip(this));
                LaunchReporter.trackResult(StringDecoder.decode(""), StringDecoder.decode(useDefaultPath ? "" : ""));
                if (AppConfigHolder.getInstance().getWallpaperHelper().isWallpaperSet(this)) {
                    EventTracker.trackWallpaperSuccess();
                    AppSettings.setWallpaperEnabled(true);
                    LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    EventTracker.trackWallpaperFailure();
                    wallpaperSet = false;
                }
                KvStore.putBoolean(StringDecoder.decode(""), wallpaperSet);
                break;
        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first so routeUri, path, from and targetTab are filled before anything reads
        // them.
        ARouter.getInstance().inject(this);
        overridePendingTransition(-1, -1);
        AppInit.initDefaults();
        DeviceInfo.init(this);
        homeViewModel = new HomeViewModel(CommonApp.getInstance().getApplication());
        CleanerSpUtil.INSTANCE.init();
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + this.toString());
        // From Lollipop the app draws its own system-bar background with a transparent status bar;
        // older versions fall back to the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout must be set before findViewById can find the startup view.
        setContentView(R.layout.lvk6);
        trackPushLaunch();
        startupView = findViewById(R.id.start_up_view);
        // Registers this activity so the view's finish triggers onStartupFinished and then
        // startLaunchFlow.
        startupView.setFinishCallback(this);
        // Assigns useDefaultPath and passes the same value to LaunchReporter, before anything else
        // reads it.
        LaunchReporter.setDefaultPath(useDefaultPath = ActivityChecks.isDefaultPath(getApplication()));
        recordLaunchStats();
        AppContext.init();
        // Starts the privacy and launch flow, whose onLaunchResult leads into checkVipAndAct.
        startupCallback.start(this);
        LaunchReporter.trackStep(StringDecoder.decode(""));
        // skipGoHome is consumed once: it is cleared here, and cold start is marked only when it
        // was not set.
        if (LaunchFlags.skipGoHome) {
            LaunchFlags.skipGoHome = false;
        } else {
            AppSettings.setColdStart(true);
        }
        final Intent intent = getIntent();
        AppConfigHolder.getInstance().getLaunchHandler().handleIntent(intent);
        WidgetGuide.INSTANCE.attach(this);
    }

    public final void trackPushLaunch() {
        // A boolean extra, false when absent; only true causes the push launch to be reported.
        boolean pushLaunch = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + pushLaunch);
        if (pushLaunch) {
            LaunchReporter.trackPush(StringDecoder.decode(""));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinds only when the serviceBound flag says a binding exists.
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new Intent resets the shown state, then goes to the same launch handler that onCreate
        // uses.
        SplashAdState.shown = false;
        AppConfigHolder.getInstance().getLaunchHandler().handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks this package's launch state false whenever the screen pauses.
        ActivityChecks.setLaunchState(PackageNameHelper.getPackageName(), false);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
        AppSettings.checkDailyReset();
        // Retries a home opening that openHome deferred while in the background.
        if (homePending) {
            openHome(pendingFromLaunch);
        }
    }

    @Override
    public void onStartupFinished() {
        startLaunchFlow();
    }
    /**
     * Sets the wallpaper source from useDefaultPath. If wallpaper is not enabled, it requests it
     * with code 1001, which resumes in onActivityResult. Otherwise it continues straight into
     * handleVipResult.
     */
    public final void requestPermissionsAndProceed() {
        AppConfigHolder.getInstance().getWallpaperHelper().setSource(StringDecoder.decode(useDefaultPath ? "" : ""));
        if (!AppSettings.isWallpaperEnabled()) {
            LogUtils.d(TAG, StringDecoder.decode(""));
            AppConfigHolder.getInstance().getWallpaperHelper().requestWallpaper(this, 1001);
            EventTracker.trackWallpaperRequest();
            CommonSettingConfig.getInstance().refresh();
            // On Xiaomi it returns after the wallpaper request without asking to add a widget;
            // other devices also get the widget request.
            if (RomUtils.isXiaomi()) {
                if(67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            } else {
                WidgetHelper.INSTANCE.requestAddWidget(this);
            }
        } else {
            handleVipResult(ActivityChecks.shouldOpenVip(this));
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
