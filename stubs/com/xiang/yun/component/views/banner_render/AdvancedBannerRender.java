// Stand-in for the xiang.yun ad framework (not available here): draws an ad's banner into a container
// (a plain placeholder block with the ad's title).
package com.xiang.yun.component.views.banner_render;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.AdRenderContext;

public class AdvancedBannerRender {
    private final ViewGroup container;

    public AdvancedBannerRender(ViewGroup container) {
        this.container = container;
    }

    public void render(AdRenderContext<?> context) {
        if (container == null) {
            return;
        }
        TextView banner = new TextView(container.getContext());
        banner.setText(context.getTitle());
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0x3b, 0x6e, 0xc9));
        banner.setMinHeight(120);
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
