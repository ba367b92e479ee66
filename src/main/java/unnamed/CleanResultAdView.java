/*
 * Inflates a result-screen layout with an ad container, wires click tracking, and on loadAd lazily
 * builds one XYAdHandler tied to that container. The handler's listener reads the shared context
 * field when onAdLoaded fires and, if the Activity is still alive, passes it to the handler's
 * Ooo0Oo0. release nulls that context, which blocks new loads and makes a late onAdLoaded return
 * early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public class CleanResultAdView {

    /**
     * Created on the first loadAd that has an Activity context; once non-null, later loadAd calls
     * do nothing, so o0o0o00O and trackMGet run at most once per instance.
     */
    public XYAdHandler adHandler;
    public View adView;
    public RelativeLayout adLayout;
    /**
     * Only stored and returned by setVisible and isVisible; nothing in this class shows or hides
     * the view based on it.
     */
    public boolean visible = true;
    public Context context;

    public CleanResultAdView(Context context) {
        this.context = context;
        initViews();
    }

    /**
     * The listener goes through these accessors, so it reads the fields as they are at callback
     * time, including a context already nulled by release.
     */
    public static Context getContext(CleanResultAdView view) {
        return view.context;
    }

    public static XYAdHandler getAdHandler(CleanResultAdView view) {
        return view.adHandler;
    }

    public final void initViews() {
        // Inflated with no parent; whoever calls getView must add it to a hierarchy.
        adView = LayoutInflater.from(context).inflate(R.layout.clean_result_new_layout, null);
        ImageView adIconIv = adView.findViewById(R.id.ad_icon_iv);
        ImageView adImageIv = adView.findViewById(R.id.ad_image_iv);
        TextView adTextTv = adView.findViewById(R.id.ad_text_tv);
        TextView adTitleTv = adView.findViewById(R.id.ad_title_tv);
        adLayout = adView.findViewById(R.id.ad_layout);
        TextView adBtnTv = adView.findViewById(R.id.ad_btn);
        LinearLayout adSpecialLayout = adView.findViewById(R.id.ad_special_layout);
        adLayout.setOnClickListener((View v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adBtnTv.setOnClickListener((View v) -> {
            // The button forwards the whole ad container to AdExposureHelper, while a tap on the
            // container itself is only reported to tracking.
            AdExposureHelper.handleAdClick(adLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void loadAd() {
        // Also false when context is null after release, so loading is skipped without error.
        if (!(context instanceof Activity)) {
            return;
        }
        if (adHandler == null) {
            AdStatistics commonStatistics = new AdStatistics();
            commonStatistics.setAdContainer(adLayout);
            adHandler = new XYAdHandler((Activity) context, new XYAdRequest(StringDecoder.decode("")), commonStatistics,
                    new AdListener2() {

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdLoaded() {
                            Context context = CleanResultAdView.getContext(CleanResultAdView.this);
                            // The callback can arrive after release or after the Activity is
                            // destroyed; returning here avoids handing such an Activity to the
                            // handler.
                            if (context == null || ((Activity) context).isDestroyed()) {
                                return;
                            }
                            if (CleanResultAdView.getAdHandler(CleanResultAdView.this) != null) {
                                CleanResultAdView.getAdHandler(CleanResultAdView.this)
                                        .Ooo0Oo0((Activity) CleanResultAdView.getContext(CleanResultAdView.this));
                            }
                        }

                        @Override
                        public void onAdFailed(String s) {
                        }

                        @Override
                        public void onAdShowFailed() {
                            super.onAdShowFailed();
                        }

                        @Override
                        public void onAdShowed() {

                        }
                    });
            adHandler.o0o0o00O();
            adHandler.trackMGet();
        }
    }

    public View getView() {
        return adView;

    }

    public void release() {
        // Only the context is dropped; the handler and views stay, and any later loadAd returns at
        // the Activity check.
        context = null;
    }
}
