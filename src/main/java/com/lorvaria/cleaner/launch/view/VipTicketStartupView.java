/*
 * Runs a startup splash that loads up to two ads at once, animates a progress bar for a configured
 * number of seconds, and calls finishCallback once the ads have been shown or given up on.
 * startLoading (directly or through requestShow) creates both XYAdHandler loaders; their listener
 * callbacks update the shared state and the static shown flags, then call showAd or postShowTask.
 * runShowTask always runs on the UI thread, reads firstAdShown and secondAdShown, and calls
 * stopAll when enough ads count as done. If the progress animation ends before the first ad loads,
 * it acts as a timeout.
 */
package com.lorvaria.cleaner.launch.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.meldaria.gtsenthra.R;
import com.lorvaria.base.utils.LogUtils;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AdConfigManager;
import unnamed.AdErrorInfo;
import unnamed.AdInfo;
import unnamed.AdLoadTracker;
import unnamed.AdParams;
import unnamed.AdPolicy;
import unnamed.ErrorReporter;
import unnamed.FinishCallback;
import unnamed.FlagStore;
import unnamed.LaunchFlags;
import unnamed.LaunchStats;
import unnamed.PreferenceStore;
import unnamed.SimpleAdListener;
import unnamed.StatReporter;
import unnamed.StringCodec;
import unnamed.ThreadUtils;
import unnamed.TraceLog;

/**
 * Every path casts getContext() to Activity, so this view must be inflated with an Activity
 * context; any other context throws ClassCastException at the first cast.
 */
public class VipTicketStartupView extends RelativeLayout {
    public FrameLayout adContainer;
    public FrameLayout adContainer2;
    public XYAdHandler firstAdHandler;
    public XYAdHandler secondAdHandler;
    /**
     * Holds a State value and tracks only the first ad. It is volatile so writes made in ad
     * callbacks are visible to later reads on other threads.
     */
    public volatile int state = -1;
    /**
     * Records that the caller wants the ad displayed. Load success shows the ad only when this is
     * set, and the failure and timeout paths post the finish check only when it is set.
     */
    public volatile boolean pendingShow = false;
    /**
     * The first element is the position id passed to XYAdRequest for the first ad, and the second
     * is the progress duration in seconds. It is fetched once from AdConfigManager by whichever of
     * animateProgress or loadFirstAd runs first, then cached.
     */
    public Pair<String, Integer> adConfig = null;
    /**
     * Both flags are static, so every instance shares them and they outlive a single view; stopAll
     * is the only place that resets them.
     */
    public static boolean firstAdShown = false;
    public static boolean secondAdShown = false;
    public ProgressBar progressBar;
    public ObjectAnimator progressAnimator;
    public TextView tipsView;
    /**
     * Progress animation length in milliseconds, derived from adConfig.second.
     */
    public long animDuration;
    /**
     * Set in startLoading and used by the first ad's onAdLoaded to log how long loading took.
     */
    public long startTime;

    public VipTicketStartupView(Context context) {
        super(context);
        initView();
    }

    public VipTicketStartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public VipTicketStartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        // Attaches the layout directly to this view, so findViews can look up the containers and
        // progress views as children.
        LayoutInflater.from(getContext()).inflate(R.layout.xsv4, this, true);
        findViews();
    }

    /**
     * 准备好
     */
    public void startLoading() {
        TraceLog.log(StringCodec.decode(""));
        StatReporter.reportStage(
                StringCodec.decode(""));
        StatReporter.reportStage(
                StringCodec.decode(""));
        StatReporter.reportStage(
                StringCodec.decode(""));
        // Loading starts only from NO_INIT, and loadFirstAd then sets LOADING, so repeated calls
        // do not create new handlers. If loadFirstAd returns early, the state stays NO_INIT and a
        // later call tries again.
        startTime = System.currentTimeMillis();
        if (state == State.NO_INIT) {
            loadFirstAd();
            // In single-ad mode no second handler exists, and runShowTask then needs only
            // firstAdShown to finish.
            if (!LaunchFlags.singleAdMode) {
                loadSecondAd();
            } else {
                LogUtils.d(
                        StringCodec.decode(""),
                        StringCodec.decode(""));
            }
        }
    }

    /**
     * The constants are plain ints kept only in source. showAd reuses LOADED and SHOWING as a
     * selector, meaning show the first ad or show the second ad.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        /**
         * 没准备
         */
        int NO_INIT = -1;
        /**
         * 数据加载中
         */
        int LOADING = 0;
        /**
         * 数据加载完毕，但没有进行展示
         */
        int LOADED = 1;
        /**
         * 展示中
         */
        int SHOWING = 2;
        /**
         * 加载失败
         */
        int LOAD_FAILED = 3;
        /**
         * 展示失败
         */
        int SHOW_FAIL = 4;
        /**
         * 视频播放完成
         */
        int VIDEO_FINISHED = 5;
        /**
         * 关闭
         */
        int CLOSE = 6;
    }

    public final void findViews() {
        // A clickable view consumes touch events, so touches on the splash do not fall through to
        // views beneath it.
        setClickable(true);
        adContainer = findViewById(R.id.activity_main_20_start_ad_container);
        adContainer2 = findViewById(R.id.activity_main_20_start_ad_container2);
        progressBar = findViewById(R.id.start_up_progressBar);
        tipsView = findViewById(R.id.tv_tips);
    }

    /**
     * 请求展示
     */
    public void requestShow() {
        // pendingShow is set before loading starts so that onAdLoaded shows the first ad as soon
        // as it arrives.
        pendingShow = true;
        startLoading();
    }

    /**
     * 尝试展示广告
     */
    public void resumeShow() {
        // Restarts the progress animation on the UI thread on every call; animateProgress cancels
        // any earlier run first.
        ThreadUtils.runOnUiThread(() -> {
            animateProgress();
        });
        //如果Activity为空或者已经销毁
        if ((Activity) getContext() == null || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // When the policy says to skip, no ad is shown and only the finish check is posted, which
        // finishes only if the shown flags already allow it.
        if (AdPolicy.shouldSkipAd(getContext())) {
            TraceLog.log(StringCodec.decode(""));
            postShowTask();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // LOADED shows the ready ad now, and LOADING only marks the request so onAdLoaded shows it
        // later. Every other state, for example LOAD_FAILED after onAdFailed, goes straight to the
        // finish check.
        if (state == State.LOADED) {
            //展示已加载的广告
            showAd(State.LOADED);
        } else if (state == State.LOADING) {
            //广告数据正在加载中
            pendingShow = true;
        } else {
            postShowTask();
        }
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }

    /**
     * stopAll calls this at most once per assignment, because it clears the field after calling
     * it.
     */
    public FinishCallback finishCallback;

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * showState LOADED targets the first handler and SHOWING targets the second. A missing or
     * destroyed handler is counted as shown so the finish check can still complete. Any exception
     * thrown while showing also falls through to the finish check.
     */
    public final void showAd(int showState) {
        ThreadUtils.runOnUiThread(() -> {
            animateProgress();
        });
        //如果Activity为空或者已经销毁
        if ((Activity) getContext() == null) {
            return;
        }
        if ((Activity) getContext() == null || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            return;
        }
        try {
            if (showState == State.LOADED) {
                if (firstAdHandler == null || firstAdHandler.isDestroyed()) {
                    firstAdShown = true;
                    postShowTask();
                } else {
                    firstAdHandler.show((Activity) getContext());
                }
            } else if (showState == State.SHOWING) {
                // The second ad also needs its container; adContainer2 is made visible just before
                // show.
                if (secondAdHandler == null || secondAdHandler.isDestroyed() || adContainer2 == null) {
                    //如果广告为空或已失效
                    secondAdShown = true;
                    postShowTask();
                } else {
                    //展示广告
                    if ((Activity) getContext() != null) {
                        adContainer2.setVisibility(VISIBLE);
                        secondAdHandler.show((Activity) getContext());
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            postShowTask();
        }
    }

    /**
     * stopAll removes this runnable from the UI thread queue, so a pending timeout does not fire
     * after finishing.
     */
    public Runnable timeoutTask = () -> onTimeout();

    private void onTimeout() {
        // Destroys both loaders before marking failure, so a late load result cannot show an ad.
        // The finish check posted below still finishes only if the shown flags already allow it.
        releaseAds();
        state = State.LOAD_FAILED;
        if ((Activity) getContext() == null || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            return;
        }
        if (pendingShow) {
            TraceLog.log(StringCodec.decode(""));
            ErrorReporter.report(
                    StringCodec.decode(""));
            postShowTask();
        }
    }

    public Runnable showTask = () -> runShowTask();

    private void runShowTask() {
        StringCodec.decode("");
        String msg = StringCodec.decode("")
                + LaunchFlags.singleAdMode
                + StringCodec.decode("")
                + firstAdShown
                + StringCodec.decode("")
                + secondAdShown;
        if ((Activity) getContext() == null || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            return;
        }
        // Finish rule: single-ad mode needs only the first ad, and two-ad mode needs both.
        // Example: with two ads, after the first is shown the flags are true and false, so nothing
        // happens. The second ad's onAdShown then sets its flag and posts again, and stopAll runs.
        if (LaunchFlags.singleAdMode && firstAdShown) {
            stopAll();
        } else if (firstAdShown && secondAdShown) {
            stopAll();
        }
    }

    public final void stopAll() {
        // The callback call and the flag reset sit behind the null check, so a second stopAll
        // neither fires the callback again nor resets flags. Removing the timeout and hiding the
        // progress still happen on every call.
        if (finishCallback != null) {
            finishCallback.onFinish();
            finishCallback = null;
            firstAdShown = false;
            secondAdShown = false;
        }
        ThreadUtils.removeFromUiThread(timeoutTask);
        LogUtils.d(
                StringCodec.decode(""),
                StringCodec.decode("")
        );
        hideProgress();
        StringCodec.decode("");
        StringCodec.decode("");
    }

    public final void postShowTask() {
        // Posting through ThreadUtils keeps every finish decision on the UI thread, whichever
        // thread the ad callback arrived on.
        ThreadUtils.runOnUiThread(showTask);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed before cancel because cancelling an Android Animator also calls
        // onAnimationEnd. Without the removal, the end listener could mark LOAD_FAILED and post
        // work for a detached view.
        releaseAds();
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
    }

    public final void animateProgress() {
        if (progressBar == null) {
            return;
        }
        if (adConfig == null) {
            adConfig = AdConfigManager.getInstance().getStartupAdConfig();
        }
        // Seconds to milliseconds: a configured value of 5 gives 5000 ms. The Integer is unboxed
        // and multiplied as an int, then widened to long.
        animDuration = adConfig.second * 1000;
        LogUtils.d(StringCodec.decode(""),
                StringCodec.decode("") + animDuration + StringCodec.decode(""));
        TraceLog.log(StringCodec.decode("") + animDuration + StringCodec.decode(""));
        // Same listener removal as on detach: without it, cancelling the old run would trigger its
        // end handler and could mark a failure.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        // Animates the bar from 0 to 100 over animDuration. DecelerateInterpolator makes it move
        // fast at first and slow near the end.
        progressAnimator = ObjectAnimator.ofInt(progressBar, StringCodec.decode(""), 0, 100);
        progressAnimator.setDuration(animDuration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Acts as the load timeout. If the first ad has not reached LOADED by the end, for
                // example while still LOADING, the state becomes LOAD_FAILED. hideProgress cancels
                // without removing this listener, so this handler also runs when stopAll or
                // onAdLoaded hides the progress. onAdLoaded sets LOADED beforehand, so the check
                // passes there.
                if (state != State.LOADED) {
                    LogUtils.d(
                            StringCodec.decode(""),
                            StringCodec.decode("")
                                    + animDuration
                                    + StringCodec.decode(""));
                    state = State.LOAD_FAILED;
                    if (pendingShow) {
                        TraceLog.log(StringCodec.decode(""));
                        postShowTask();
                    }
                }
            }
        });
        LaunchStats.markProgressStart();
        progressAnimator.start();
    }

    public final void hideProgress() {
        // The null check makes this run once: the animator is cleared, and later calls leave the
        // views as they are.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
            progressBar.setVisibility(GONE);
            tipsView.setVisibility(GONE);
        }
    }

    public final void loadFirstAd() {
        StringCodec.decode("");
        StringCodec.decode("");
        // AdParams tells the loader which container to render the first ad into.
        AdParams reporter = new AdParams();
        reporter.setContainer(adContainer);
        if (adConfig == null) {
            adConfig = AdConfigManager.getInstance().getStartupAdConfig();
        }
        if ((Activity) getContext() == null) {
            return;
        }
        // The request uses the configured position id. The listener below drives nearly every
        // state change of this view.
        firstAdHandler = new XYAdHandler(getContext(), new XYAdRequest(adConfig.first),
                reporter,
                new SimpleAdListener() {
                    @Override
                    public void onAdShown() {
                        StringCodec.decode("");
                        StringCodec.decode("");
                        firstAdShown = true;
                        state = State.SHOWING;
                        if (!LaunchFlags.singleAdMode) {
                            showAd(State.SHOWING);
                        }
                        postShowTask();
                    }

                    @Override
                    public void onAdClick() {
                        firstAdShown = true;
                        StatReporter.reportEvent(
                                StringCodec.decode(""));
                        StringCodec.decode("");
                        StringCodec.decode("");
                        FlagStore.putBoolean(StringCodec.decode(""),
                                true);
                        LogUtils.d(
                                StringCodec.decode(""),
                                StringCodec.decode(""));
                        PreferenceStore.putLong(StringCodec.decode(""),
                                System.currentTimeMillis());
                        state = State.SHOWING;
                        if (!LaunchFlags.singleAdMode) {
                            showAd(State.SHOWING);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        firstAdShown = true;
                        postShowTask();
                    }

                    @Override
                    public void onAdComplete() {
                        firstAdShown = true;
                        StringCodec.decode("");
                        StringCodec.decode("");
                        LogUtils.d(
                                StringCodec.decode(""),
                                StringCodec.decode(""));
                        state = State.VIDEO_FINISHED;
                        postShowTask();
                    }

                    @Override
                    public void onAdStart() {
                        super.onAdStart();
                        StringCodec.decode("");
                        StringCodec.decode("");
                        firstAdShown = true;
                    }

                    @Override
                    public void onAdClosed() {
                        firstAdShown = true;
                        StringCodec.decode("");
                        StringCodec.decode("");
                        LogUtils.d(
                                StringCodec.decode(""),
                                StringCodec.decode(""));
                        state = State.CLOSE;
                        postShowTask();
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        firstAdShown = true;
                        StringCodec.decode("");
                        StringCodec.decode("");
                        TraceLog.log(
                                StringCodec.decode(""));
                        StatReporter.reportEvent(
                                StringCodec.decode(""));
                        AdLoadTracker.onLoadResult();
                        LogUtils.d(
                                StringCodec.decode(""),
                                StringCodec.decode("")
                                        + String.format(StringCodec.decode(""), msg));
                        state = State.LOAD_FAILED;
                        if (pendingShow) {
                            postShowTask();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        StringCodec.decode("");
                        StringCodec.decode("");
                        StatReporter.reportEvent(
                                StringCodec.decode(""));
                        TraceLog.log(
                                StringCodec.decode(""));
                        AdLoadTracker.onLoadResult();
                        state = State.LOADED;
                        hideProgress();
                        long loadTime = System.currentTimeMillis() - startTime;
                        LogUtils.d(StringCodec.decode(""),
                                StringCodec.decode("") + loadTime + StringCodec.decode("") + pendingShow);
                        if (pendingShow) {
                            showAd(State.LOADED);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        super.onSkippedVideo();
                        StringCodec.decode("");
                        StringCodec.decode("");
                    }

                    @Override
                    public void onAdInfo(AdInfo adInfo) {
                        super.onAdInfo(adInfo);
                        StringCodec.decode("");
                        StringCodec.decode("");
                    }

                    @Override
                    public void onAdError(AdErrorInfo errorInfo) {
                        super.onAdError(errorInfo);
                        StringCodec.decode("");
                        String msg = StringCodec.decode("")
                                + JSON.toJSONString(errorInfo);
                        firstAdShown = true;
                        state = State.SHOW_FAIL;
                        if (!LaunchFlags.singleAdMode) {
                            showAd(State.SHOWING);
                        }
                        postShowTask();
                    }
                });
        firstAdHandler.load();
        // LOADING is set after load() is called. startLoading relies on this value to avoid
        // loading twice.
        state = State.LOADING;
    }

    public final void releaseAds() {
        if (firstAdHandler != null) {
            StringCodec.decode("");
            String msg = StringCodec.decode("")
                    + firstAdHandler.isDestroyed();
        }
        if (secondAdHandler != null) {
            StringCodec.decode("");
            String msg = StringCodec.decode("")
                    + secondAdHandler.isDestroyed();
        }
        StringCodec.decode("");
        String msg = StringCodec.decode("")
                + LaunchFlags.singleAdMode
                + StringCodec.decode("")
                + firstAdShown
                + StringCodec.decode("")
                + secondAdShown;
        // Only handlers not yet destroyed are destroyed and cleared. A handler that was already
        // destroyed stays referenced, which is why showAd checks isDestroyed as well as null.
        if (firstAdHandler != null && !firstAdHandler.isDestroyed()) {
            firstAdHandler.destroy();
            firstAdHandler = null;
        }
        if (secondAdHandler != null && !secondAdHandler.isDestroyed()) {
            secondAdHandler.destroy();
            secondAdHandler = null;
        }
    }

    public final void loadSecondAd() {
        StringCodec.decode("");
        StringCodec.decode("");
        AdParams reporter = new AdParams();
        // The second ad renders into adContainer2 and never changes state, which follows the first
        // ad only.
        reporter.setContainer(adContainer2);
        if ((Activity) getContext() == null) {
            return;
        }
        // This ad uses its own position id rather than adConfig. It is displayed only through
        // showAd(SHOWING), which the first ad's callbacks trigger.
        secondAdHandler = new XYAdHandler(getContext(),
                new XYAdRequest(
                        StringCodec.decode("")),
                reporter,
                new SimpleAdListener() {
                    @Override
                    public void onAdShown() {
                        StringCodec.decode("");
                        StringCodec.decode("");
                        secondAdShown = true;
                        adContainer2.setVisibility(GONE);
                        postShowTask();
                    }

                    @Override
                    public void onAdClick() {
                        StringCodec.decode("");
                        StringCodec.decode("");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        secondAdShown = true;
                        adContainer2.setVisibility(GONE);
                        postShowTask();
                    }

                    @Override
                    public void onAdComplete() {
                        StringCodec.decode("");
                        StringCodec.decode("");
                        secondAdShown = true;
                        adContainer2.setVisibility(GONE);
                        postShowTask();
                    }

                    @Override
                    public void onAdStart() {
                        super.onAdStart();
                        StringCodec.decode("");
                        StringCodec.decode("");
                        secondAdShown = true;
                    }

                    @Override
                    public void onAdClosed() {
                        StringCodec.decode("");
                        StringCodec.decode("");
                        secondAdShown = true;
                        adContainer2.setVisibility(GONE);
                        postShowTask();
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        StringCodec.decode("");
                        StringCodec.decode("");
                        secondAdShown = true;
                        adContainer2.setVisibility(GONE);
                        AdLoadTracker.onLoadResult();
                        postShowTask();
                    }

                    @Override
                    public void onAdLoaded() {
                        StringCodec.decode("");
                        StringCodec.decode("");
                        AdLoadTracker.onLoadResult();
                    }

                    @Override
                    public void onSkippedVideo() {
                        super.onSkippedVideo();
                        StringCodec.decode("");
                        StringCodec.decode("");
                    }

                    @Override
                    public void onAdInfo(AdInfo adInfo) {
                        super.onAdInfo(adInfo);
                        StringCodec.decode("");
                        StringCodec.decode("");
                    }

                    @Override
                    public void onAdError(AdErrorInfo errorInfo) {
                        super.onAdError(errorInfo);
                        StringCodec.decode("");
                        String msg = StringCodec.decode("")
                                + JSON.toJSONString(errorInfo);
                        secondAdShown = true;
                        adContainer2.setVisibility(GONE);
                        postShowTask();
                    }
                });
        secondAdHandler.load();
    }

}
