package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

/**
 * Base of an ad network's adapter for one ad source of a position: the source's id and tag, its callback,
 * its load failure and its eCPM.
 */
public abstract class BaseAdAdapter {
    public final Context context;
    public final String adId;
    public final String adTag;
    public final AdCallback adCallback;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public final AdStatistics adStatistics;
    public String loadError;
    public double ecpm;

    public BaseAdAdapter(Context context, AdConfig config, PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdCallback adCallback, AdStatistics adStatistics, String adTag) {
        this.context = context;
        this.positionConfigItem = positionConfigItem;
        this.adId = positionConfigItem != null ? positionConfigItem.adId : null;
        this.adCallback = adCallback;
        this.adStatistics = adStatistics;
        this.adTag = adTag;
    }

    public abstract void loadAd();

    public abstract Object getAdObject();

    public abstract Object getInnerAdObject() throws Throwable;

    public abstract AdSourceType getAdSourceType();

    public abstract void show(Activity activity);

    public boolean isAdReady() {
        return loadError == null && getAdObject() != null;
    }

    /** The source bids in real time (the config gives it no fixed eCPM), so its network's price counts. */
    public boolean hasEcpm() {
        return positionConfigItem != null && positionConfigItem.ecpm <= 0;
    }

    public double convertEcpm(String level) {
        if (TextUtils.isEmpty(level)) {
            return 0;
        }
        try {
            return Double.parseDouble(level);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void notifyEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void onLoadError(String message) {
        loadError = message;
    }

    /** Ends a load: its price no longer counts; a load failure stays, so the ad reads as not ready. */
    public void resetState() {
        ecpm = 0;
    }

    /** No signed-in user in this app. */
    public String getUserId() {
        return "";
    }

    public String getExtraInfo(boolean withSession) {
        JSONObject extra = new JSONObject();
        extra.put("adId", adId);
        extra.put("tag", adTag);
        if (withSession) {
            extra.put("session", AdCacheManager.getSessionId());
        }
        return extra.toJSONString();
    }

    public RequestParameters.Builder createRequestBuilder() {
        return new RequestParameters.Builder().addExtra("tag", adTag);
    }
}
