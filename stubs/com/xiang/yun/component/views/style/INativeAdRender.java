// Stand-in for the xiang.yun ad framework (not available here): a render that lays out a native ad.
package com.xiang.yun.component.views.style;

import android.view.View;

import unnamed.AdRenderContext;

public interface INativeAdRender {
    /** The laid-out ad view the handler puts into the container. */
    View getAdView();

    void setNativeDate(AdRenderContext<?> context);
}
