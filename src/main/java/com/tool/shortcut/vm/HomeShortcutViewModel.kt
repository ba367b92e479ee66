/*
 * Runs the ad sequence on a shortcut home screen and reports its progress to observers as integer
 * states through a LiveData. startAdFlow waits for ad configuration, then either loads a banner ad
 * and a feed ad side by side or shows an interstitial. Each banner or feed load adds to
 * pendingAdCount, and each failure, show failure or close of those ads goes through hideAdGroup,
 * which counts down and ends the round at zero. finishAdFlow posts DISMISS_ONCE the first time
 * after creation or resetAdState, and FAILED after that.
 */
package com.tool.shortcut.vm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AdManager
import unnamed.AdStatistics
import unnamed.AdTracker
import unnamed.InterstitialAd
import unnamed.MainHandler
import unnamed.ShortcutConfig
import unnamed.SimpleAdListener
import unnamed.StringDecoder

class HomeShortcutViewModel : ViewModel() {

    private val stateLiveData = MutableLiveData<Int>()

    val state: LiveData<Int> = stateLiveData

    /**
     * Stops a second banner and feed round from starting while one is running. startAdFlow sets it
     * to SHOWING and finishAdFlow resets it, and observers never see it. Volatile makes a write on
     * one thread visible to reads on others.
     */
    @Volatile
    private var adState = AD_STATE_DISMISS

    /**
     * createShortcut passes this to ShortcutConfig.addShortcut, so setShortcutPinnedFlag must be
     * called first for it to take effect.
     */
    private var shortcutPinned = false

    private var feedAd: XYAdHandler? = null

    private var bannerAd: XYAdHandler? = null

    private var interstitialAd: InterstitialAd? = null

    /**
     * Stays true until the first finishAdFlow, so DISMISS_ONCE is posted once per reset.
     */
    private var firstShow = true

    /**
     * Counts banner and feed loads in the current round that have not yet ended in hideAdGroup.
     */
    private val pendingAdCount = AtomicInteger(0)

    /**
     * A single shared instance lets finishAdFlow cancel every pending post of it with one
     * removeCallbacks call.
     */
    private val retryRunnable = Runnable { finishAdFlow() }

    fun setShortcutPinnedFlag(value: Boolean) {
        shortcutPinned = value
    }

    fun startAdFlow(activity: Activity, bannerContainer: ViewGroup, feedContainer: ViewGroup) {
        AdManager.requestConfig(object : AdManager.ConfigCallback {
            override fun onConfigReady() {
                AdTracker.track(activity)
                when {
                    // Both request methods run their own checks and may return without loading
                    // anything.
                    AdManager.isBannerOnlyMode() || AdManager.isNativeAdEnabled() -> {
                        if (adState == AD_STATE_DISMISS) {
                            adState = AD_STATE_SHOWING
                            pendingAdCount.set(0)
                            requestBannerAd(activity, bannerContainer)
                            requestFeedAd(activity, feedContainer)
                            // If both requests were skipped, no hideAdGroup will ever come, so the
                            // round ends here. For example, with ads disabled in ShortcutConfig
                            // the count stays at 0.
                            if (pendingAdCount.get() == 0) {
                                finishAdFlow()
                            }
                        }
                    }
                    // This path leaves adState and pendingAdCount untouched, and only the
                    // interstitial's close callback ends the flow.
                    AdManager.isInterstitialEnabled() || AdManager.isVideoAdEnabled() -> {
                        showInterstitial(activity)
                    }
                }
            }
        })
    }

    fun requestFeedAd(activity: Activity, container: ViewGroup) {
        if (AdManager.isBannerOnlyMode() || !AdManager.isNativeAdEnabled()) {
            return
        }
        if (!ShortcutConfig.isAdEnabled()) {
            return
        }
        val request = XYAdRequest(StringDecoder.decode(""))
        val stats = AdStatistics().apply { setContainer(container) }
        // A successful show only posts DISMISS through refreshAdState. Failures and closes hide
        // the container and count down the pending loads.
        feedAd = XYAdHandler(activity, request, stats, object : SimpleAdListener() {
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
                feedAd?.show(activity)
            }

            override fun onAdFailed(errorInfo: String?) {
                hideAdGroup(container)
            }

            override fun onAdShowFailed() {
                hideAdGroup(container)
            }

            override fun onAdClosed() {
                hideAdGroup(container)
            }

            override fun onAdShowed() {
                refreshAdState()
            }
        })
        // The count goes up before load, so a callback from load is already counted.
        pendingAdCount.incrementAndGet()
        feedAd?.load()
    }

    fun requestBannerAd(activity: Activity, container: ViewGroup) {
        if (!ShortcutConfig.isAdEnabled()) {
            return
        }
        val request = XYAdRequest(ShortcutConfig.getAdPositionId())
        val stats = AdStatistics().apply { setContainer(container) }
        bannerAd = XYAdHandler(activity, request, stats, object : SimpleAdListener() {
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
                bannerAd?.show(activity)
            }

            override fun onAdFailed(errorInfo: String?) {
                hideAdGroup(container)
            }

            override fun onAdShowFailed() {
                hideAdGroup(container)
            }

            override fun onAdClosed() {
                hideAdGroup(container)
            }

            override fun onAdShowed() {
                refreshAdState()
            }
        })
        pendingAdCount.incrementAndGet()
        bannerAd?.load()
    }

    fun hideAdGroup(container: ViewGroup) {
        container.visibility = View.GONE
        StringDecoder.decode("")
        StringDecoder.decode("") + pendingAdCount.get()
        // With banner and feed pending the count is 2. The first hide drops it to 1 and posts the
        // fallback, and the second drops it to 0 and finishes at once, cancelling that fallback.
        if (pendingAdCount.decrementAndGet() == 0) {
            finishAdFlow()
        } else {
            // Finish the flow after 10 seconds unless the remaining ads finish it first
            MainHandler.postDelayed(retryRunnable, 10_000L)
        }
    }

    fun createShortcut(label: String, shortcutId: String) {
        ShortcutConfig.addShortcut(label, shortcutId, shortcutPinned)
    }

    fun showInterstitial(activity: Activity) {
        // Any earlier interstitial is destroyed before it is replaced.
        interstitialAd?.destroy()
        interstitialAd = InterstitialAd().apply {
            setListener(object : SimpleAdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    finishAdFlow()
                }
            })
        }
        interstitialAd?.show(activity)
    }

    fun refreshAdState() {
        // adState itself stays SHOWING until finishAdFlow.
        if (adState != AD_STATE_DISMISS) {
            stateLiveData.postValue(AD_STATE_DISMISS)
        }
    }

    fun markAdFailed() {
        stateLiveData.postValue(AD_STATE_FAILED)
    }

    fun finishAdFlow() {
        // Cancelling the fallback stops a round that has already finished from being finished
        // again 10 seconds later.
        MainHandler.removeCallbacks(retryRunnable)
        adState = AD_STATE_DISMISS
        if (firstShow) {
            firstShow = false
            stateLiveData.postValue(AD_STATE_DISMISS_ONCE)
        } else {
            stateLiveData.postValue(AD_STATE_FAILED)
        }
    }

    /**
     * Restores first-show behaviour and tells observers SHOWING, but starts no ads.
     */
    fun resetAdState() {
        firstShow = true
        stateLiveData.postValue(AD_STATE_SHOWING)
    }

    override fun onCleared() {
        super.onCleared()
        bannerAd?.destroy()
        feedAd?.destroy()
        interstitialAd?.destroy()
    }

    fun openAppSettings(context: Context) {
        // The URI is a decoded prefix followed by this app's package name.
        val uri = Uri.parse(StringDecoder.decode("") + context.packageName)
        context.startActivity(Intent(StringDecoder.decode("")).apply { data = uri })
    }

    companion object {
        /**
         * Values posted to state. SHOWING and DISMISS are also the values adState holds.
         */
        const val AD_STATE_SHOWING = 1

        const val AD_STATE_DISMISS = 2

        const val AD_STATE_FAILED = 3

        const val AD_STATE_DISMISS_ONCE = 4

    }
}
