package com.xiang.yun.common.base.services;

import unnamed.ThirdPartyStatistics;

/**
 * Stand-in for the ad SDK's scene-ad service interface (not the real SDK): only the members the app calls.
 */
public interface IModuleSceneAdService {

    boolean isSceneAdParamEmpty();

    Class<? extends ThirdPartyStatistics> getThirdPartyStatisticsClass();
}
