// Stand-in for the xiang.yun ad framework (not available here): one ad network's ids, as the server
// sends them (JSON).
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
    public String appId;
}
