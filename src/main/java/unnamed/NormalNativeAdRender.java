package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The web page's native-ad render: the same plain card as {@link HomeAdStyle}. */
public class NormalNativeAdRender extends HomeAdStyle {
    public NormalNativeAdRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }
}
