/*
 * Ad loader that forwards every constructor argument to BaseAdLoader in the same order and reports
 * SPLASH as its ad source type.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class SplashAdLoader extends BaseAdLoader {

    public SplashAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem config,
                   AdCallback adCallback, AdStatistics adStatistics, String interstitialName) {
        super(context, adConfig, config, adCallback, adStatistics, interstitialName);
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.SPLASH;
    }
}
