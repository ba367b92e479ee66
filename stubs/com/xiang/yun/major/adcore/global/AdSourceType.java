// Stand-in for the xiang.yun ad framework (not available here): the kinds of ad a source serves.
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    SPLASH, FULL_VIDEO
}
