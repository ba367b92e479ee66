/*
 * loadAd does nothing, so the ad is loaded and shown only when showInterstitialAd runs. The
 * handler created there is what getAdObject and getInnerAdObject return, and they return null
 * before that. Loaded, shown, clicked and closed events go to the adapter's callback, and the
 * reported source type is FULL_VIDEO.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

/** Base of the adapters shown as an interstitial: the ad framework loads the source's ad and shows it over the activity. */
public abstract class InterstitialAdAdapter extends BaseAdAdapter {
    /**
     * Null until showInterstitialAd runs; each call replaces it with a new handler.
     */
    public XYAdHandler handler;

    public InterstitialAdAdapter(Context context, AdConfig config, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdCallback adCallback, AdStatistics adStatistics, String adTag) {
        super(context, config, positionConfigItem, adCallback, adStatistics, adTag);
    }

    /**
     * Empty on purpose: loading waits for showInterstitialAd, which has the activity the handler
     * is built on.
     */
    @Override
    public void loadAd() {
    }

    @Override
    public Object getAdObject() {
        return handler;
    }

    @Override
    public Object getInnerAdObject() {
        return handler;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    public void showInterstitialAd(Activity activity) {
        // Only these four events reach adCallback; this listener passes no other events on.
        handler = new XYAdHandler(activity, new XYAdRequest(adId), adStatistics, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                adCallback.onAdLoaded();
                // Shows the ad as soon as it loads, right after reporting the load.
                handler.show(activity);
            }

            @Override
            public void onAdShowed() {
                adCallback.onAdShow();
            }

            @Override
            public void onAdClicked() {
                adCallback.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                adCallback.onAdClosed();
            }
        });
        handler.load();
    }
}
