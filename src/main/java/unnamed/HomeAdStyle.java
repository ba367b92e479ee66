/*
 * Tells the base feed render which layout to use and where its banner, title, description, button
 * and close views sit. Each getter finds its view by id inside mAdContainer, so the ids here must
 * match those in ad_native_render.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldaria.gtsenthra.R;
import com.xiang.yun.component.views.style.BaseFeedRender;

/** The home page's native-ad render: title, banner, description, button and close in a plain card. */
public class HomeAdStyle extends BaseFeedRender {
    public HomeAdStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ad_native_render;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Each getter looks its view up again in mAdContainer on every call, and gets null if the
        // container holds no view with that id.
        return mAdContainer.findViewById(R.id.ad_render_banner);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.ad_render_title);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_render_desc);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.ad_render_btn);
    }

    @Override
    public View getClickView() {
        // The click view is the button itself, found by the same lookup as getBtnTV.
        return getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.ad_render_close);
    }
}
