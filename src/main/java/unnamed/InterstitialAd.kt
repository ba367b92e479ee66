/*
 * Loads and shows the app's interstitial in one call. show builds an ad handler for the app's
 * interstitial position and wraps the current listener in one that forwards every event and also
 * shows the ad once it loads, then starts the load. destroy releases the handler from the latest
 * show.
 */
package unnamed

import android.app.Activity
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

/** The app's interstitial ad: show loads its position through the ad framework and shows it once loaded. */
class InterstitialAd {
    private var listener: AdEventListener = AdEventListener()
    private var handler: XYAdHandler? = null

    fun setListener(listener: AdEventListener) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        // Captures the listener now, so a later setListener does not redirect this show's
        // callbacks.
        val shown = listener
        handler = XYAdHandler(activity, XYAdRequest(AdUnifiedManager.getInterstitialAdId()), AdStatistics(), object : AdEventListener() {
            override fun onAdLoaded() {
                shown.onAdLoaded()
                handler?.show(activity)
            }

            override fun onAdFailed(msg: String?) = shown.onAdFailed(msg)

            override fun onAdShowed() = shown.onAdShowed()

            override fun onAdShowFailed() = shown.onAdShowFailed()

            override fun onAdClosed() = shown.onAdClosed()
        })
        handler?.load()
    }

    fun destroy() {
        handler?.destroy()
    }
}
