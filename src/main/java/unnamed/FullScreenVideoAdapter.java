/*
 * Shows a full-screen video through the interstitial path: construction passes every argument to
 * InterstitialAdAdapter, and show(Activity) delegates to showInterstitialAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class FullScreenVideoAdapter extends InterstitialAdAdapter {

    public FullScreenVideoAdapter(Context context, AdConfig config, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdStatistics adStatistics, String queryId) {
        super(context, config, positionConfigItem, adCallback, adStatistics, queryId);
    }

    @Override
    public void show(Activity activity) {
        showInterstitialAd(activity);
    }
}
