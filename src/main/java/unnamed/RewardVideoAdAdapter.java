package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class RewardVideoAdAdapter extends BaseAdAdapter {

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
                if (hasEcpm()) {
                    double ecpm = convertEcpm(rewardVideoAd.getECPMLevel());
                    notifyEcpm(ecpm);
                }
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
                onLoadError(StringDecoder.decode(""));
                resetState();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void playCompletion() {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onVideoComplete();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdShow() {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onAdShow();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdFailed(String s) {
                StringDecoder.decode("");
                onLoadError(s);
                resetState();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdClose(float playScale) {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                StringDecoder.decode("");
                if (adCallback != null) {
                    adCallback.onSkippedVideo();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getExtraInfo(true));
        rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        rewardVideoAd.load();
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }

    @Override
    public Object getAdObject() {
        RewardVideoAd ad = this.rewardVideoAd;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return ad;
    }

    // Reads the SDK's inner ad object through two reflected fields.
    @Override
    public Object getInnerAdObject() throws Throwable {
        Object response = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
        Object innerAd = ReflectUtils.reflect(response).field(StringDecoder.decode("")).get();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return innerAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.FULL_VIDEO;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return type;
    }

    @Override
    public boolean isAdReady() {
        boolean ready = super.isAdReady();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ready;
    }

    @Override
    public void show(Activity activity) {
        rewardVideoAd.show();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
