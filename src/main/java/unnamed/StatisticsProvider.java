/*
 * Lazily creates one shared ThirdPartyStatistics for getStatistics, using double-checked locking
 * on a volatile field. loadStatistics reads a configured class from the ad service, instantiates
 * it reflectively and falls back to DefaultStatistics.
 */
package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

public class StatisticsProvider {
    public static volatile ThirdPartyStatistics tongJiImplement;

    public static ThirdPartyStatistics getStatistics() {
        if (tongJiImplement == null) {
            synchronized (ThirdPartyStatistics.class) {
                // Rechecking inside the lock lets only the first thread to arrive build the
                // instance.
                if (tongJiImplement == null) {
                    loadStatistics();
                }
            }
        }
        return tongJiImplement;
    }

    public static void loadStatistics() {
        IModuleSceneAdService adService = ServiceManager.getService(IModuleSceneAdService.class);
        // 未配置第三方统计或创建失败时使用默认实现
        if (adService.isSceneAdParamEmpty() || adService.getThirdPartyStatisticsClass() == null) {
            tongJiImplement = new DefaultStatistics();
            return;
        }
        Class<? extends ThirdPartyStatistics> statisticsClass = adService.getThirdPartyStatisticsClass();
        try {
            // Class.newInstance needs an accessible no-argument constructor, and any constructor
            // failure falls back to the default.
            tongJiImplement = statisticsClass.newInstance();
        } catch (Exception e) {
            tongJiImplement = new DefaultStatistics();
        }

    }
}
