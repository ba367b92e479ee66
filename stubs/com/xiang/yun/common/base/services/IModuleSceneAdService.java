// Stand-in for the xiang.yun ad framework's module service (not available here): whether the ad
// framework was given its parameters, and the third-party statistics class it names (raw: the class is
// the app's ThirdPartyStatistics implementation).
package com.xiang.yun.common.base.services;

public interface IModuleSceneAdService {
    boolean isSceneAdParamEmpty();

    @SuppressWarnings("rawtypes")
    Class getThirdPartyStatisticsClass();
}
