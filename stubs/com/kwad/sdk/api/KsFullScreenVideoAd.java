// Stand-in for the Kuaishou ad SDK (not available here): a plain placeholder full-screen video ad.
// Showing it lays a full-screen placeholder over the activity and reports the play start; its
// "skip" reports skipped, a tap reports clicked, its close reports the play end and the page dismissed.
package com.kwad.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class KsFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private final AdInfo adInfo;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd(String posId) {
        adInfo = new AdInfo(posId);
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("posId", adInfo.posId);
        return info;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The play config is ignored in this stub, so a landscape setting has no effect on the
     * placeholder page, unlike the SDK, which plays the video in landscape when asked.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.BLACK);
        TextView video = text(page, "Video ad " + adInfo.posId);
        video.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
        text(page, "Skip").setOnClickListener(v -> { if (listener != null) listener.onSkippedVideo(); });
        text(page, "Close").setOnClickListener(v -> {
            content.removeView(page);
            if (listener != null) {
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            }
        });
        content.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onVideoPlayStart();
    }

    private static TextView text(LinearLayout page, String text) {
        TextView view = new TextView(page.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 16, 16, 16);
        page.addView(view);
        return view;
    }
}
