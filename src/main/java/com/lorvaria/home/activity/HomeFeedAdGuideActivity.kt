/*
 * Shows a timed guide screen with a banner ad, then requests a full ad and moves on to the main
 * page. initView sets up the screen and records when it was shown, and onResume starts a
 * five-second countdown. The countdown ending or the confirm button calls requestAd, which is
 * guarded so it runs once. requestAd either navigates at once or loads a feed ad whose callbacks
 * lead to navigateToMain. On first run it also preloads a second ad through loadAd and hands it to
 * the top activity after the feed ad shows.
 */
package com.lorvaria.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.lorvaria.base.ad.style.ResultAdStyle
import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityHomeGuideBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.major.adcore.core.XYAdHandler

import java.util.Random

import unnamed.ActivityChecks
import unnamed.ActivityInitHelper
import unnamed.AdError
import unnamed.AdEventListener
import unnamed.AdRenderContext
import unnamed.AdReporter
import unnamed.AdUnifiedManager
import unnamed.AppContext
import unnamed.AppSettings
import unnamed.AppState
import unnamed.EventTracker
import unnamed.FlagStore
import unnamed.GuideTimeRecorder
import unnamed.LottieHelper
import unnamed.MainHandler
import unnamed.ScreenOrientationHelper
import unnamed.StringDecoder

/**
 * 15分钟首次引导弹窗 - 信息流广告样式
 */
class HomeFeedAdGuideActivity : AbstractActivity<ActivityHomeGuideBinding>(), View.OnClickListener {

    companion object {
        private val shownTimeKey = StringDecoder.decode("")
        /**
         * Backed by a preference boolean that reads as true when absent; finish sets it to false,
         * so only the first guide that finishes counts as the first run.
         */
        var isFirstRun: Boolean
            get() {
                return AppSettings.instance.getPrefTable().getBoolean(StringDecoder.decode(""), true)
            }
            set(value) {
                AppSettings.instance.getPrefTable().putBoolean(StringDecoder.decode(""), value)
            }

        /**
         * Launches the guide only when at least 15 minutes have passed since the stored time; a
         * missing value reads as 0, so the first call always launches.
         */
        fun launchIfIntervalPassed(context: Context){
            val current = System.currentTimeMillis()
            // 60 * 15 * 1000 = 900,000 ms, fifteen minutes.
            val intervalTime = 60 * 15 * 1000L
            val last = FlagStore.getLong(StringDecoder.decode(""), 0L)
            if (current - last >= intervalTime) {
                context.startActivity(Intent(context,HomeFeedAdGuideActivity::class.java))
            }
        }
        /**
         * Ignores the ad type and render context and renders every native ad with ResultAdStyle.
         */
        private fun createAdStyle(adType: Int, context: Context, parent: ViewGroup, renderContext: AdRenderContext<*>?): INativeAdRender {
            return ResultAdStyle(context, parent)
        }

    }

    /**
     * Handler for the ad requested by requestAd, destroyed in onDestroy.
     */
    private var feedAdHandler: XYAdHandler? = null
    /**
     * Ad preloaded by loadAd; either handed to a delayed show in onAdShowed, which clears this
     * field, or destroyed in navigateToMain.
     */
    private var adHandler: XYAdHandler? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Remaining countdown time, overwritten on each tick, so a timer recreated in onResume
     * continues from the last tick rather than restarting at five seconds.
     */
    private var countdownMillis = 5 * 1000L
    /**
     * Stops requestAd from running twice when both the countdown end and a click trigger it;
     * cleared in initView and finish.
     */
    private var adRequested = false
    /**
     * Makes navigateToMain act once even though several ad callbacks call it.
     */
    private var navigated = false

    private var bannerAdHandler: XYAdHandler? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityHomeGuideBinding {
        return ActivityHomeGuideBinding.inflate(inflater)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityHomeGuideBinding {
        return inflateBinding(inflater)
    }

    override fun initData() {
        loadBannerAd()
    }

    /**
     * 广告位预加载
     */
    private fun loadAd(activity: Activity?) {
        // Without an activity nothing is loaded and adHandler keeps its old value.
        if (activity == null) {
            return
        }
        val xyAdRequest = XYAdRequest(AdUnifiedManager.getBannerAdId())
        val adReporter = AdReporter()
        //自渲染
        adReporter.setAdRenderFactory { adType, context, parent, renderContext ->
            createAdStyle(adType, context, parent, renderContext)
        }

        val adHandler = XYAdHandler(activity, xyAdRequest, adReporter,
            object : AdEventListener() {
                override fun onAdShowed() {
                }

                // Only checks the lifecycle; the ad is not shown here but later, from the feed
                // ad's onAdShowed.
                override fun onAdLoaded() {
                    if (isFinishing || isDestroyed) {
                        return
                    }
                }
            })
        // Stored so navigateToMain can destroy it or onAdShowed can take it over.
        this.adHandler = adHandler
        adHandler.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInitHelper.beforeCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Cancelled so the countdown cannot reach requestAd while the screen is in the background;
        // onResume builds a fresh timer.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startCountdown()
    }

    @SuppressLint("")
    override fun initView() {
        // Stays visible until the feed ad's onAdShowed hides it.
        binding.llLoading.visibility = View.VISIBLE
        adRequested = false

        binding.lottieView?.visibility = View.VISIBLE
        binding.lottieView?.let { LottieHelper.playAnimation(it, StringDecoder.decode("")) }


        binding.llDialogConfirm.setOnClickListener(this)

        // 自定义埋点
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

        FlagStore.putLong(shownTimeKey, System.currentTimeMillis())

        // Initial text uses the full countdown, 5000 / 1000 = 5 seconds.
        binding.tvCountdown.text =
            StringDecoder.decode("") + countdownMillis / 1000 + StringDecoder.decode("")
        // nextInt(81) yields 0 to 80, so the shown percentage ranges from 20 to 100.
        val randomPercent = Random().nextInt(81) + 20
        binding.tvPercent.text = "${randomPercent}%"
    }

    private fun startCountdown() {

        val countdownInterval = 1 * 1000L
        val countdown = object : CountDownTimer(countdownMillis, countdownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFinishing || isDestroyed) {
                    return
                }

                // Saves the remainder; pausing at 3200 ms makes the next onResume start a 3200 ms
                // timer.
                countdownMillis = millisUntilFinished

                // Integer division floors the value, so 3200 ms shows as 3.
                val countdownSeconds = (countdownMillis / 1000).toInt().toString()
                if (countdownSeconds == StringDecoder.decode("")) {
                    binding.tvCountdown.text = StringDecoder.decode("")
                } else {
                    val countdownText = StringDecoder.decode("") + countdownSeconds + StringDecoder.decode("")
                    binding.tvCountdown.text = countdownText
                }
            }

            override fun onFinish() {
                if (isFinishing || isDestroyed) {
                    return
                }
                // The activity may already be finishing when the timer ends, so the request only
                // runs after the lifecycle check passes.
                requestAd()
            }
        }
        countDownTimer = countdown
        countdown.start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_dialog_confirm -> {
                // A click requests the ad without waiting for the countdown; if the countdown
                // already did, the guard shows a toast instead.
                requestAd()
                // 自定义埋点
                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            }
        }
        // Every click is reported to analytics, whatever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 请求广告
     */
    private fun requestAd() {
        if (adRequested) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        // Set before the skip check, so a second trigger after direct navigation also gets the
        // toast.
        adRequested = true

        // 不展示广告时直接跳转
        if (ActivityChecks.shouldSkipAds(this) || AppState.isAdBlocked()) {
            navigateToMain()
            return
        }

        // First run uses the group ad unit, later runs a fixed unit.
        val unitId = if (isFirstRun) {
            // 首次运行请求组合广告位
            AdUnifiedManager.getGroupAdId()
        } else {
            StringDecoder.decode("")
        }

        navigated = false
        val adReporter = AdReporter()
        // Captured as a val so the callback compares against the unit this request used.
        val currentUnitId = unitId

        feedAdHandler = XYAdHandler(this, XYAdRequest(currentUnitId), adReporter,
            object : AdEventListener() {

                override fun onAdShowed() {
                    super.onAdShowed()
                    navigated = false
                    binding.llLoading.visibility = View.GONE

                    if (currentUnitId == AdUnifiedManager.getGroupAdId()) {
                        // Only for the group unit is the preloaded ad taken over, so
                        // navigateToMain will not destroy it.
                        val activity = this@HomeFeedAdGuideActivity
                        val preloadedAd = activity.adHandler
                        activity.adHandler = null // 留给顶层页面展示，navigateToMain 不再销毁它
                        // 10秒后在顶层页面展示预加载的广告
                        MainHandler.postDelayed({
                            val top = AppContext.getTopActivity()
                            // If no usable top activity exists after 10,000 ms, the preloaded ad
                            // is not shown.
                            if (top != null && !top.isFinishing && !top.isDestroyed) {
                                preloadedAd?.show(top)
                            }
                        }, 10000L)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The feed ad is shown in this activity as soon as it loads.
                    feedAdHandler?.show(this@HomeFeedAdGuideActivity)
                }

                override fun onAdShowFailed(error: AdError?) {
                    super.onAdShowFailed(error)
                    // A failure to show or to load both leave the guide for the main page.
                    navigateToMain()
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    navigateToMain()
                }

                override fun onAdExposed() {
                    super.onAdExposed()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // Click and close both navigate; the navigated flag keeps a click followed by
                    // a close to one navigation.
                    navigateToMain()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    navigateToMain()
                }
            })

        feedAdHandler?.load()

        // 首次运行请求组合广告位时同时预加载另一个广告
        if (unitId == AdUnifiedManager.getGroupAdId()) {
            // The preload starts right after the feed ad's load call, so both requests run
            // together.
            loadAd(this)
        }
    }

    private fun navigateToMain() {
        if (navigated) {
            return
        }

        navigated = true

        // Records when the guide ended, separate from the display time stored in initView.
        GuideTimeRecorder.getInstance().setLastGuideTime(System.currentTimeMillis())

        ARouter.getInstance().build(StringDecoder.decode(""))
            .withBoolean(StringDecoder.decode(""), true)
            .navigation()

        // Destroys the preloaded ad unless onAdShowed already cleared the field to hand it off.
        adHandler?.destroy()
        // finish also clears isFirstRun and adRequested.
        finish()
    }

    private fun loadBannerAd() {
        // The banner is not loaded when ads are skipped or blocked.
        if (ActivityChecks.shouldSkipAds(this) || AppState.isAdBlocked()) {
            return
        }
        // The handler is built once and reused, so later calls only load again.
        if (bannerAdHandler == null) {
            val adReporter = AdReporter()
            // 广告视图容器
            adReporter.setAdContainer(binding.flAdContainer)
            val bannerAdHandler = XYAdHandler(this, XYAdRequest(StringDecoder.decode("")), adReporter, object : AdEventListener() {

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        binding.flAdContainer.visibility = View.VISIBLE
                        // Uses the field set below, which is assigned before load is called.
                        this@HomeFeedAdGuideActivity.bannerAdHandler?.show(this@HomeFeedAdGuideActivity)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        binding.flAdContainer.visibility = View.GONE
                    }

                })

            this.bannerAdHandler = bannerAdHandler
        }

        bannerAdHandler?.load()
    }

    /**
     * Each finish marks the first run as done, whatever path led here.
     */
    override fun finish() {
        super.finish()
        isFirstRun = false
        adRequested = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // adHandler is not destroyed here; navigateToMain or the delayed show owns it.
        feedAdHandler?.destroy()
        bannerAdHandler?.destroy()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On Android 8.0 a translucent activity that requests a fixed orientation throws, so the
        // request is dropped only on that version for translucent windows.
        if ((Build.VERSION_CODES.O != Build.VERSION.SDK_INT
                        || !ScreenOrientationHelper.isTranslucentActivity(this))
        ) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

}
