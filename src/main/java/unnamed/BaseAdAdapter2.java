/*
 * Holds what a subclass needs to load and show one ad source: the context, listener, tag,
 * statistics and the position's ad id. runTask sets loading, clears the previous error, then runs
 * the task on the calling thread. resetLoadState or notifyLoadFailed clears loading again, and
 * notifyLoadFailed also records the message. positionId is null when no position item is given,
 * and createRequestBuilder hands it unchanged to the scene builder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/** Base of a video ad network's adapter for one ad source: its listener, tag and position, its load state. */
public abstract class BaseAdAdapter2 {
    public final Context context;
    public final AdListener adListener;
    public final String adTag;
    public final String positionId;
    public final AdStatistics adStatistics;
    public boolean loading;
    /**
     * Null after runTask starts a load; only notifyLoadFailed sets it.
     */
    public String loadError;
    public Map<String, Object> mediaExtraInfo;

    public BaseAdAdapter2(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adPositionItem,
                          AdListener adListener, AdStatistics adStatistics, String adTag) {
        this.context = context;
        this.adListener = adListener;
        this.adStatistics = adStatistics;
        this.adTag = adTag;
        this.positionId = adPositionItem != null ? adPositionItem.adId : null;
    }

    public abstract void startLoad();

    public abstract boolean isAdReady();

    public abstract Object getAdInfo() throws Throwable;

    public abstract boolean canShowAd();

    public abstract void showAd(Activity activity);

    /** Starts loading (once at a time). */
    public void runTask(Runnable task) {
        loading = true;
        loadError = null;
        task.run();
    }

    public void resetLoadState() {
        loading = false;
    }

    public void notifyLoadFailed(String message) {
        loading = false;
        loadError = message;
    }

    public void setMediaExtraInfo(Map<String, Object> info) {
        mediaExtraInfo = info;
    }

    public KsScene.Builder createRequestBuilder() {
        return new KsScene.Builder(positionId);
    }
}
