/*
 * Stores the context, position config item, callback, statistics and name for a subclass that
 * loads one ad source, and the subclass reports the source's kind through getSourceType. The
 * AdConfig argument is accepted but not kept, and the config item is stored as given, possibly
 * null.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

/** Base of a loader for one ad source: what kind of ad it serves. */
public abstract class BaseAdLoader {
    public final Context context;
    public final PositionConfigBean.PositionConfigItem config;
    public final AdCallback adCallback;
    public final AdStatistics adStatistics;
    public final String name;

    public BaseAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem config,
                        AdCallback adCallback, AdStatistics adStatistics, String name) {
        this.context = context;
        this.config = config;
        this.adCallback = adCallback;
        this.adStatistics = adStatistics;
        this.name = name;
    }

    public abstract AdSourceType getSourceType();
}
