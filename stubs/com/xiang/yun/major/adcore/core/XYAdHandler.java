// Stand-in for the xiang.yun ad framework's ad handler (the real SDK is not available here).
// A load answers at once on the main thread with a plain placeholder ad (chosen through the app's
// own dispatcher); show puts it into the container (through the render factory where one is given)
// and reports it shown; closing it reports closed. The SDK's obfuscated names (o0o0o00O, Ooo0Oo0, ooO0o0OO) are the same calls.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.component.views.style.INativeAdRender;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCacheManager;
import unnamed.AdDispatcher;
import unnamed.AdError;
import unnamed.AdEventListener;
import unnamed.AdInfo;
import unnamed.AdSource;
import unnamed.AdStrategyManager;
import unnamed.AdStatistics;
import unnamed.DailyConfig;
import unnamed.MainThreadUtils;
import unnamed.NativeAdData;

public class XYAdHandler {
    private final Context context;
    private final XYAdRequest request;
    private final AdStatistics statistics;
    private final AdEventListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NativeAdData ad;
    private View adView;
    private boolean destroyed;

    public XYAdHandler(Context context, XYAdRequest request, AdStatistics statistics, AdEventListener listener) {
        this.context = context;
        this.request = request;
        this.statistics = statistics != null ? statistics : new AdStatistics();
        this.listener = listener != null ? listener : new AdEventListener();
    }

    /**
     * Loads through the app's ad logic: each ad source of the position (from the cached position config,
     * else one placeholder source) answers with its loader, the app's dispatcher binds the best-scoring
     * one to the position's slot, and the ad comes from it; the day's strategies are resolved meanwhile.
     */
    public void load() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            String positionId = request.getAdPositionId();
            AdDispatcher dispatcher = new AdDispatcher(positionId);
            List<AdLoader> loaders = loadersOf(positionId);
            List<AdSource> sources = new ArrayList<>();
            for (AdLoader loader : loaders) {
                sources.add(new AdSource(loader.getTitle(), dispatcher, null));
            }
            AdSource slot = new AdSource(positionId, dispatcher, loader -> {
                ad = new NativeAdData(positionId, "Ad " + positionId + " (" + loader.getTitle() + ")", "Placeholder ad",
                        "Open", this::onClick, this::close);
                listener.onAdLoaded();
                listener.onAdInfo(new AdInfo(positionId));
            });
            for (int i = 0; i < loaders.size(); i++) {
                sources.get(i).setLoader(loaders.get(i));
            }
            slot.setLoaded();
            if (ad == null) {
                listener.onAdFailed("no ad for " + positionId);
            }
            resolveStrategies();
        });
    }

    private static List<AdLoader> loadersOf(String positionId) {
        List<AdLoader> loaders = new ArrayList<>();
        PositionConfigBean config = AdCacheManager.getPositionConfig(positionId);
        if (config != null && config.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
                loaders.add(new AdLoader(item.adId, item.adPlatform, item.ecpm));
            }
        }
        if (loaders.isEmpty()) {
            loaders.add(new AdLoader(positionId, "placeholder", 0));
        }
        return loaders;
    }

    private static void resolveStrategies() {
        MainThreadUtils.execute(() -> {
            try {
                DailyConfig config = AdCacheManager.getDailyConfig();
                if (config != null && config.getDailyItems() != null) {
                    AdStrategyManager.getInstance().resolveStrategies(config.getDailyItems(), items -> { });
                }
            } catch (IllegalStateException e) {
                Log.w("XYAdHandler", "no strategy store: " + e.getMessage());
            }
        });
    }

    public void o0o0o00O() {
        load();
    }

    public void show(Activity activity) {
        if (destroyed || ad == null || activity == null) {
            AdError error = new AdError(-1, destroyed ? "destroyed" : ad == null ? "not loaded" : "no activity");
            listener.onAdShowFailed();
            listener.onAdShowFailed(error);
            listener.onAdShowError(error);
            listener.onAdError(error);
            return;
        }
        ViewGroup container = statistics.getContainer();
        if (container == null) {
            container = activity.findViewById(android.R.id.content);
        }
        removeAdView();
        if (statistics.getRenderFactory() != null) {
            INativeAdRender render = statistics.getRenderFactory().create(0, activity, container, ad);
            render.setNativeDate(ad);
            adView = render.getAdView();
        } else {
            adView = plainAdView(activity);
        }
        container.addView(adView);
        listener.onAdShowed();
        listener.onAdShown();
        listener.onAdShowSuccess();
        listener.onAdExposed();
        listener.onAdImpression();
    }

    public void Ooo0Oo0(Activity activity) {
        show(activity);
    }

    public void destroy() {
        destroyed = true;
        removeAdView();
        ad = null;
    }

    public void ooO0o0OO() {
        destroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Reports the request to the ad network's statistics (here: the log). */
    public void trackMGet() {
        Log.d("XYAdHandler", "request " + request.getAdPositionId());
    }

    private void onClick() {
        listener.onAdClicked();
        listener.onAdClick();
    }

    private void close() {
        if (adView == null) {
            return;
        }
        removeAdView();
        listener.onAdClosed();
    }

    private void removeAdView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    private View plainAdView(Context ctx) {
        LinearLayout box = new LinearLayout(ctx);
        box.setBackgroundColor(Color.rgb(0x3b, 0x6e, 0xc9));
        box.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(ctx);
        title.setText(ad.getTitle());
        title.setTextColor(Color.WHITE);
        box.setOnClickListener(v -> ad.click());
        box.addView(title, new LinearLayout.LayoutParams(0, 120, 1f));
        TextView close = new TextView(ctx);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setContentDescription("close");
        close.setOnClickListener(v -> ad.close());
        box.addView(close);
        box.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }
}
