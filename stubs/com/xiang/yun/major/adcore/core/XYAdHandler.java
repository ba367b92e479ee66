// Stand-in for the xiang.yun ad framework's ad handler (the real SDK is not available here).
// A load answers at once on the main thread with a plain placeholder ad; show puts it into the
// container (through the render factory where one is given) and reports it shown; closing it
// reports closed. The SDK's obfuscated names (o0o0o00O, Ooo0Oo0, ooO0o0OO) are the same calls.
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

import unnamed.AdError;
import unnamed.AdEventListener;
import unnamed.AdInfo;
import unnamed.AdStatistics;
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

    public void load() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            String positionId = request.getAdPositionId();
            ad = new NativeAdData(positionId, "Ad " + positionId, "Placeholder ad", "Open",
                    this::onClick, this::close);
            listener.onAdLoaded();
            listener.onAdInfo(new AdInfo(positionId));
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
        title.setOnClickListener(v -> ad.click());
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
