// Stand-in for the xiang.yun ad framework (not available here): base of the app's own feed-ad renders.
// It inflates the render's layout, binds the ad's texts into the views the subclass names, draws the
// banner, and wires the click view and the close button to the ad.
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiang.yun.component.views.banner_render.AdvancedBannerRender;

import unnamed.AdRenderContext;

public abstract class BaseFeedRender implements INativeAdRender {
    protected Context mContext;
    protected ViewGroup mAdContainer;
    private AdvancedBannerRender bannerRender;

    public BaseFeedRender(Context context, ViewGroup adContainer) {
        mContext = context;
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), adContainer, false);
        initBannerRender();
    }

    public abstract int getAdContainerLayout();

    public ViewGroup getBannerContainer() { return null; }

    public TextView getBtnTV() { return null; }

    public TextView getDesTV() { return null; }

    public TextView getAdTitleTV() { return null; }

    public ImageView getBannerIV() { return null; }

    public ImageView getIconIV() { return null; }

    public ImageView getAdTagIV() { return null; }

    public View getClickView() { return mAdContainer; }

    public View getCloseBtn() { return null; }

    public void initBannerRender() {
        if (getBannerContainer() != null) {
            setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        }
    }

    public void setBannerRender(AdvancedBannerRender render) {
        bannerRender = render;
    }

    @Override
    public View getAdView() {
        return mAdContainer;
    }

    @Override
    public void setNativeDate(AdRenderContext<?> context) {
        setText(getAdTitleTV(), context.getTitle());
        setText(getDesTV(), context.getDescription());
        setText(getBtnTV(), context.getButtonText());
        if (bannerRender != null) {
            bannerRender.render(context);
        }
        View click = getClickView();
        if (click != null) {
            click.setOnClickListener(v -> context.click());
        }
        View close = getCloseBtn();
        if (close != null) {
            close.setOnClickListener(v -> context.close());
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
