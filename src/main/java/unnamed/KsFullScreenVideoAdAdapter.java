/*
 * Loads one full-screen video ad through the KsAdSDK load manager and keeps it in fullScreenAd. It
 * later shows that ad in portrait and relays its playback, click, skip and close events to
 * adListener. startLoad queues requestFullScreenAd through runTask; the load callback either
 * stores the first ad returned or resets load state and reports failure. showAd depends on that
 * stored ad. The many static helpers only read or write adListener, adTag and fullScreenAd, or
 * forward to resetLoadState and notifyLoadFailed, on behalf of the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdAdapter extends BaseAdAdapter2 {

    public KsFullScreenVideoAd fullScreenAd;

    public KsFullScreenVideoAdAdapter(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adPositionItem, AdListener adListener, AdStatistics adRepo, String adKey) {
        super(context, adConfig, adPositionItem, adListener, adRepo, adKey);
    }

    /**
     * Every listener accessor in this class returns the same adListener field, so a callback that
     * tests one accessor for null and calls through another still reaches the same object.
     */
    public static AdListener getAdListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static AdListener getSkipListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    /**
     * resetAdState and resetAdFlags both call resetLoadState; recordError and reportLoadError both
     * pass their message to notifyLoadFailed.
     */
    public static void resetAdState(KsFullScreenVideoAdAdapter adapter) {
        adapter.resetLoadState();
    }

    public static AdListener getCloseListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    /**
     * Each tag accessor returns adTag unchanged; the callbacks call them and discard the result.
     */
    public static String getAdCode(KsFullScreenVideoAdAdapter adapter) {
        String tag = adapter.adTag;
        return tag;
    }

    public static AdListener getVideoEndListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static String getSlotId(KsFullScreenVideoAdAdapter adapter) {
        String tag = adapter.adTag;
        return tag;
    }

    /**
     * Writes fullScreenAd; the load callback calls this first and then reads the ad back through
     * getFullScreenAd.
     */
    public static KsFullScreenVideoAd setFullScreenAd(KsFullScreenVideoAdAdapter adapter, KsFullScreenVideoAd ad) {
        adapter.fullScreenAd = ad;
        return ad;
    }

    public static AdListener getImpressionListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static void recordError(KsFullScreenVideoAdAdapter adapter, String message) {
        adapter.notifyLoadFailed(message);
    }

    public static String getDismissTag(KsFullScreenVideoAdAdapter adapter) {
        String tag = adapter.adTag;
        return tag;
    }

    public static AdListener getSkippedListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static AdListener getPlayEndListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static AdListener getClickListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static AdListener getPageListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static void resetAdFlags(KsFullScreenVideoAdAdapter adapter) {
        adapter.resetLoadState();
    }

    public static AdListener getErrorListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static String getVideoTag(KsFullScreenVideoAdAdapter adapter) {
        String tag = adapter.adTag;
        return tag;
    }

    public static AdListener getShowListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static AdListener getPlayStartListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static String getMediaKey(KsFullScreenVideoAdAdapter adapter) {
        String tag = adapter.adTag;
        return tag;
    }

    public static void reportLoadError(KsFullScreenVideoAdAdapter adapter, String message) {
        adapter.notifyLoadFailed(message);
    }

    public static String getCloseKey(KsFullScreenVideoAdAdapter adapter) {
        String tag = adapter.adTag;
        return tag;
    }

    public static AdListener getPlayErrorListener(KsFullScreenVideoAdAdapter adapter) {
        AdListener listener = adapter.adListener;
        return listener;
    }

    public static String getPlayErrorTag(KsFullScreenVideoAdAdapter adapter) {
        String tag = adapter.adTag;
        return tag;
    }

    public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenVideoAdAdapter adapter) {
        KsFullScreenVideoAd ad = adapter.fullScreenAd;
        return ad;
    }

    public static String getPlayStartTag(KsFullScreenVideoAdAdapter adapter) {
        String tag = adapter.adTag;
        return tag;
    }

    @Override
    public void startLoad() {
        // The request runs through runTask; its outcome arrives later in the load callbacks set up
        // by requestFullScreenAd.
        this.runTask(this::requestFullScreenAd);
    }

    @Override
    public boolean isAdReady() {
        // Both readiness checks return true whatever the state; a missing or disabled ad is only
        // caught inside showAd.
        return true;
    }

    /**
     * Call only after a successful load: with fullScreenAd still null the reflective lookup throws
     * NullPointerException. A missing field or a value of another type surfaces through the
     * declared Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // the SDK keeps its AdInfo in a private field, read it by reflection
        Field adInfoField = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed because the field is private; without it, get throws IllegalAccessException.
        adInfoField.setAccessible(true);
        AdInfo info = (AdInfo) adInfoField.get(fullScreenAd);
        return info;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public void showAd(Activity act) {
        // Returns silently, notifying no listener, when no ad has loaded, the SDK reports the ad
        // disabled, or no Activity is given.
        if (fullScreenAd == null || !fullScreenAd.isAdEnable() || act == null) return;
        // showLandscape(false) builds a configuration that plays the video in portrait
        // orientation.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        String adKey = StringDecoder.decode("") + positionId;
        // The listener is attached before showFullScreenVideoAd is called, so it is in place when
        // the SDK starts reporting events for this showing.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onPageDismiss() {
                getDismissTag(KsFullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                // On dismissal the listener hears onPlayEnd before onAdClosed, so a receiver that
                // tears down on close has already seen the end of play.
                if (getCloseListener(KsFullScreenVideoAdAdapter.this) != null) {
                    getPlayEndListener(KsFullScreenVideoAdAdapter.this).onPlayEnd();
                    getPlayErrorListener(KsFullScreenVideoAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onVideoPlayStart() {
                getPlayStartTag(KsFullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                // A null adListener drops the event; no callback keeps it for later delivery.
                if (getPlayStartListener(KsFullScreenVideoAdAdapter.this) != null) {
                    getShowListener(KsFullScreenVideoAdAdapter.this).onVideoStart();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                getVideoTag(KsFullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getPageListener(KsFullScreenVideoAdAdapter.this) != null) {
                    getVideoEndListener(KsFullScreenVideoAdAdapter.this).onVideoEnd();
                }
            }

            @Override
            public void onVideoPlayError(int errorCode, int extraCode) {
                getPlayErrorTag(KsFullScreenVideoAdAdapter.this);
                String message = StringDecoder.decode("") + errorCode
                        + StringDecoder.decode("") + extraCode;
            }

            @Override
            public void onSkippedVideo() {
                getCloseKey(KsFullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getSkippedListener(KsFullScreenVideoAdAdapter.this) != null) {
                    getSkipListener(KsFullScreenVideoAdAdapter.this).onSkippedVideo();
                }
            }

            @Override
            public void onAdClicked() {
                getSlotId(KsFullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                if (getImpressionListener(KsFullScreenVideoAdAdapter.this) != null) {
                    getAdListener(KsFullScreenVideoAdAdapter.this).onAdClicked();
                }
            }
        });
        fullScreenAd.showFullScreenVideoAd(act, playConfig);
    }

    private void requestFullScreenAd() {
        // The request comes from the base class's createRequestBuilder; the anonymous listener
        // below receives the SDK's answer.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(this.createRequestBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                getMediaKey(KsFullScreenVideoAdAdapter.this);
                String message = StringDecoder.decode("") + errorCode
                        + StringDecoder.decode("") + msg;
                // Load state is reset before notifyLoadFailed runs. The reported text is
                // errorCode, then a decoded separator, then msg.
                resetAdFlags(KsFullScreenVideoAdAdapter.this);
                reportLoadError(KsFullScreenVideoAdAdapter.this, errorCode + StringDecoder.decode("") + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                getAdCode(KsFullScreenVideoAdAdapter.this);
                StringDecoder.decode("");
                // Only the first ad is used, and a null list, an empty list or a null first
                // element all take the failure path. For example, a list of three ads keeps
                // adList.get(0) and ignores the other two.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    setFullScreenAd(KsFullScreenVideoAdAdapter.this, adList.get(0));
                    // Media extra info is copied from the stored ad into the base class before
                    // onAdLoaded fires, so it is already set when the listener hears of the load.
                    setMediaExtraInfo(getFullScreenAd(KsFullScreenVideoAdAdapter.this).getMediaExtraInfo());
                    if (getErrorListener(KsFullScreenVideoAdAdapter.this) != null) {
                        getClickListener(KsFullScreenVideoAdAdapter.this).onAdLoaded();
                    }
                } else {
                    // Same order as onError: reset load state first, then report the failure with
                    // a fixed decoded message.
                    resetAdState(KsFullScreenVideoAdAdapter.this);
                    recordError(KsFullScreenVideoAdAdapter.this, StringDecoder.decode(""));
                }
            }
        });
    }
}
