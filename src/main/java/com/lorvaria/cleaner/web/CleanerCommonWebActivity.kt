/*
 * Hosts a web page in a fragment and, when the launch intent sets the ad flag, wraps it in a
 * full-screen ad flow. onCreate reads the URL, flag and title from the intent, adds the web
 * fragment, and with the flag on shows the top bar and requests an interstitial ad and a screen
 * ad. canFinish is the shared gate: until it is true, back presses show the screen ad instead of
 * closing. The screen ad's finish, click and close callbacks end the activity.
 */
package com.lorvaria.cleaner.web

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meldaria.gtsenthra.R
import com.lorvaria.base.CommonApp
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.base.view.CommonActionBar
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.AdError
import unnamed.AdListener2
import unnamed.AdStatistics
import unnamed.AppConfigHolder
import unnamed.ActivityChecks
import unnamed.EventTracker2
import unnamed.FeatureFlags2
import unnamed.NormalNativeAdRender
import unnamed.PageTracker
import unnamed.StringDecoder
import unnamed.UserStateChecker
import unnamed.WebJsCaller

import wendu.dsbridge.DWebView

/**
 * 通用WEB
 */
@Route(path = "/app/CleanerCommonWebActivity")
class CleanerCommonWebActivity : BaseActivity() {

    /**
     * Created in loadWebFragment; onBackPressed reaches its web view to pass back presses to the
     * page.
     */
    var webFragment: SceneSdkWebFragment?  = null

    /**
     * Set by the ARouter syringe, then read again from the intent in onCreate.
     */
    @Autowired(name = "htmlUrl")
    @JvmField
    var htmlUrl: String = ""

    /**
     * Turns on the top bar, the ad container and both ad loads, and makes back presses show the
     * screen ad.
     */
    @Autowired(name = "showScreenAd")
    @JvmField
    var showScreenAd: Boolean = false

    @Autowired(name = "mTitle")
    @JvmField
    var title: String = ""

    /**
     * Assigned in onCreate only when showScreenAd is true, before loadScreenAd uses it as the
     * banner container.
     */
    private var adLayout: FrameLayout? = null

    private var screenAdHandler: XYAdHandler? = null

    private var interstitialAdHandler: XYAdHandler? = null

    /**
     * False means back shows the screen ad instead of closing; set to true only when the screen ad
     * is skipped by the checks or fails to load.
     */
    private var canFinish : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 21 and later the window draws a transparent status bar itself; older versions
        // fall back to the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(R.layout.yt)

        // Extras are read here after autowiring, so these values replace the injected ones.
        htmlUrl = (intent.getStringExtra(StringDecoder.decode("")) as String?).toString()
        showScreenAd = intent.getBooleanExtra(StringDecoder.decode(""), false)
        title = (intent.getStringExtra(StringDecoder.decode("")) as String?).toString()

        StringDecoder.decode("")
        StringDecoder.decode("") + htmlUrl

        // The fragment is added before any ad setup, so the page loads whatever the ad flag is.
        loadWebFragment()

        if (showScreenAd) {
            findViewById<View>(R.id.vOverlayOne).visibility = View.VISIBLE
            adLayout = findViewById<FrameLayout>(R.id.fl_ad_screen)
            findViewById<CommonActionBar>(R.id.topBar).visibility = View.VISIBLE
            // The top-bar back button follows the same rule as onBackPressed: close once canFinish
            // is set, otherwise try to show the screen ad.
            findViewById<ImageView>(R.id.back_button).setOnClickListener {
                if (canFinish) {
                    finish()
                } else {
                    screenAdHandler?.show(this)
                }
            }
            findViewById<TextView>(R.id.title).text = title
            loadInterstitialAd()
            loadScreenAd()
        }
    }

    override fun onResume() {
        super.onResume()

        PageTracker.track(this)
    }

    private fun loadWebFragment() {
        webFragment = SceneSdkWebFragment.newInstance(htmlUrl)
        webFragment?.let { addFragment(it) }
    }

    /**
     * Returns early if already added, so the same instance is never added twice; the class name is
     * the tag, and commitAllowingStateLoss lets the commit run even after state was saved.
     */
    fun addFragment(fragment: SceneSdkWebFragment) {
        if (fragment.isAdded) {
            return
        }

        val tag = fragment.javaClass.name
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, tag)
            .commitAllowingStateLoss()
    }

    /**
     * Back is first offered to the page: when CustomWebInterface.shouldHandleBack() is true, a JS
     * call goes through the DSBridge web view and nothing else happens.
     */
    override fun onBackPressed() {
        webFragment?.let {
            if (CustomWebInterface.shouldHandleBack()) {
                WebJsCaller.call(
                    it.webContainer.webView as DWebView,
                    StringDecoder.decode("")
                )
                return
            }
        }
        if (showScreenAd && !canFinish) {
            screenAdHandler?.show(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        // Every finish reports result code 898, whether it came from an ad callback, the back
        // button or a plain back press.
        setResult(898)
        super.finish()
    }

    private fun loadScreenAd() {
        // Either skip condition sets canFinish, so with no screen ad back closes the page
        // directly.
        if (ActivityChecks.shouldSkipAds(CommonApp.Companion.getInstance().getContext())
            || UserStateChecker.isRestricted()
        ) {
            canFinish = true
            return
        }
        if (FeatureFlags2.enabled && AppConfigHolder.getInstance().getConfig().isAdRestricted()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            canFinish = true
            return
        }
        // The handler is built once; later calls reuse it and only load again.
        if (screenAdHandler == null) {
            val statistics = AdStatistics()
            // The factory ignores its first and last arguments and renders into the view group it
            // is given.
            statistics.setRenderFactory { t, context, viewGroup, accessor ->
                NormalNativeAdRender(
                    context,
                    viewGroup
                )
            }
            statistics.setBannerContainer(adLayout)

            val adRequest: XYAdRequest = XYAdRequest(
                StringDecoder.decode("")
            )
            screenAdHandler = XYAdHandler(
                this,
                adRequest,
                statistics,
                object : AdListener2() {
                    // Finishing, clicking and closing the ad all end the activity, so the ad is
                    // the last step before leaving.
                    override fun onAdFinished() {
                        finish()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        getAdLayout()?.visibility = View.VISIBLE
                    }

                    override fun onAdClicked() {
                        finish()
                    }

                    override fun onAdLoaded() {
                        if (getAdLayout() != null) {
                            // Clears the container on load so views from an earlier ad do not stay
                            // under the new one.
                            getAdLayout()?.removeAllViews()
                        }
                    }

                    override fun onAdFailed(msg: String) {
                        // A failed load opens the exit so the next back press closes directly; a
                        // failed show leaves canFinish unchanged.
                        canFinish = true
                    }

                    override fun onAdShowFailed(error: AdError?) {
                        super.onAdShowFailed(error)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        finish()
                    }
                })
        }

        screenAdHandler?.load()
        screenAdHandler?.trackMGet()
    }

    /**
     * Unlike the screen ad, this path skips the UserStateChecker check and never sets canFinish,
     * so the interstitial has no effect on whether back closes the page.
     */
    private fun loadInterstitialAd() {
        if (ActivityChecks.shouldSkipAds(CommonApp.Companion.getInstance().getContext())) {
            return
        }
        if (FeatureFlags2.enabled && AppConfigHolder.getInstance().getConfig().isAdRestricted()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        EventTracker2.track(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (interstitialAdHandler == null) {
            val statistics = AdStatistics()
            statistics.setBannerContainer(null)

            val adRequest: XYAdRequest = XYAdRequest(
                StringDecoder.decode("")
            )
            interstitialAdHandler = XYAdHandler(
                this,
                adRequest,
                statistics,
                object : AdListener2() {

                    override fun onAdFailed(msg: String) {
                        super.onAdFailed(msg)
                    }

                    override fun onAdLoaded() {
                        // Shown as soon as it loads, with this activity as host; a failed load
                        // only reaches the base listener.
                        interstitialAdHandler?.show(this@CleanerCommonWebActivity)
                    }

                })
        }

        interstitialAdHandler?.load()
        interstitialAdHandler?.trackMGet()
    }

    private fun getAdLayout(): FrameLayout? {
        return adLayout
    }

}
