package com.lorvaria.base.ad.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvaria.base.R;
import com.lorvaria.base.view.RippleButtonView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xiang.yun.component.views.banner_render.AdvancedBannerRender;
import com.xiang.yun.component.views.style.BaseFeedRender;

import unnamed.AdRenderContext;

/**
 * Feed ad render for include_new_result_page_flow; every view getter looks up its id inside
 * mAdContainer, so the ids must exist in that layout.
 */
public class ResultAdStyle extends BaseFeedRender {
    public ResultAdStyle(Context activity, ViewGroup adContainer) {
        super(activity, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        int include_new_result_page_flow = R.layout.include_new_result_page_flow;
        return include_new_result_page_flow;
    }

    @Override
    public ViewGroup getBannerContainer() {
        ViewGroup group = mAdContainer.findViewById(R.id.advanced_view_container);
        return group;
    }

    @Override
    public void initBannerRender() {
        super.initBannerRender();
        // Runs after super so this AdvancedBannerRender, bound to advanced_view_container, is the
        // render left in place.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public TextView getBtnTV() {
        // The rbv_click view must be a RippleButtonView, otherwise this cast throws
        // ClassCastException.
        TextView tvBtn = ((RippleButtonView) mAdContainer.findViewById(R.id.rbv_click)).getTvBtn();
        return tvBtn;
    }

    @Override
    public TextView getDesTV() {
        TextView view = mAdContainer.findViewById(R.id.tvContent);
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        TextView view = mAdContainer.findViewById(R.id.tvTitle);
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        // Always returns null; the banner has no ImageView here and is drawn into the
        // AdvancedBannerRender container instead.
        return null;
    }

    @Override
    public ImageView getIconIV() {
        ImageView view = mAdContainer.findViewById(R.id.iv_app_icon);
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The whole banner container is the click target, so a tap anywhere in it counts; @NonNull
        // holds only if advanced_view_container is in the layout.
        ViewGroup bannerContainer = getBannerContainer();
        return bannerContainer;
    }

    @Override
    public View getCloseBtn() {
        View view = mAdContainer.findViewById(R.id.iv_close);
        return view;
    }

    @Override
    public void setNativeDate(AdRenderContext<?> context) {
        // Super binds the ad data before the ripple starts and before the close listener is set.
        super.setNativeDate(context);
        RippleButtonView rbvClick = mAdContainer.findViewById(R.id.rbv_click);
        rbvClick.playRipple();

        getCloseBtn().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Hides the container's parent rather than the container itself, so the whole slot
                // collapses; the checks keep a detached container from being cast or dereferenced.
                if (getAdContainerForClose(ResultAdStyle.this).getParent() != null && getAdContainer(ResultAdStyle.this).getParent() instanceof ViewGroup) {
                    ((ViewGroup)getAdContainerForParent(ResultAdStyle.this).getParent()).setVisibility(View.GONE);
                }
                // The click is tracked even when nothing was hidden.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The three static accessors all return the same mAdContainer field.
     */
    public static ViewGroup getAdContainer(ResultAdStyle resultAdStyle) {
        ViewGroup mAdContainer = resultAdStyle.mAdContainer;
        return mAdContainer;
    }

    public static ViewGroup getAdContainerForParent(ResultAdStyle resultAdStyle) {
        ViewGroup mAdContainer = resultAdStyle.mAdContainer;
        return mAdContainer;
    }

    public static ViewGroup getAdContainerForClose(ResultAdStyle resultAdStyle) {
        ViewGroup mAdContainer = resultAdStyle.mAdContainer;
        return mAdContainer;
    }
}
