/*
 * Adapts the SDK's RewardVideoAd to the base ad adapter. loadAd creates the SDK ad with a listener
 * that maps SDK events onto adCallback, reports the ECPM before signalling load success, and
 * routes failures through onLoadError and then resetState. It then sets the user id, extra info
 * and request parameters and starts the load. show, getAdObject and getInnerAdObject use the ad
 * that loadAd creates, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class RewardVideoAdAdapter extends BaseAdAdapter {

    /**
     * Null until loadAd runs, and replaced by a new SDK ad on each call.
     */
    public RewardVideoAd rewardVideoAd;

    public RewardVideoAdAdapter(Context context, AdConfig config, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdStatistics adStatistics, String queryId) {
        super(context, config, positionConfigItem, adCallback, adStatistics, queryId);
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, adId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
                // notifyEcpm runs before adCallback.onAdLoaded, so the price is already known when
                // load success is reported.
                if (hasEcpm()) {
                    double ecpm = convertEcpm(rewardVideoAd.getECPMLevel());
                    notifyEcpm(ecpm);
                }
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                // A download failure is handled like an SDK load failure: the error is reported
                // first, then the adapter state is reset.
                onLoadError(StringDecoder.decode(""));
                resetState();
            }

            @Override
            public void playCompletion() {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onVideoComplete();
                }
            }

            @Override
            public void onAdShow() {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
            }

            @Override
            public void onAdFailed(String s) {
                StringDecoder.decode("");
                // The SDK's own failure message is passed on to onLoadError unchanged.
                onLoadError(s);
                resetState();
            }

            @Override
            public void onAdClose(float playScale) {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onSkippedVideo();
                }
            }

            // This callback does not notify adCallback; load success is reported only from
            // onVideoDownloadSuccess.
            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
            }
        }, false);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id, extra info and request parameters are all set on the SDK ad before load() is
        // called at the end.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getExtraInfo(true));
        rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        rewardVideoAd.load();
    }

    @Override
    public Object getAdObject() {
        // Returns null if loadAd has not run yet.
        return rewardVideoAd;
    }

    // Reads the SDK's inner ad object through two reflected fields.
    @Override
    public Object getInnerAdObject() throws Throwable {
        // The first lookup reads an object from the SDK ad and the second reads a field of that
        // object. A failure in either lookup propagates to the caller as the declared Throwable.
        Object response = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
        return ReflectUtils.reflect(response).field(StringDecoder.decode("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isAdReady() {
        return super.isAdReady();
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is not passed to the SDK. show() acts on the ad created by the
        // last loadAd call.
        rewardVideoAd.show();
    }
}
