// Stand-in for the xiang.yun ad framework (not available here): an ad position's config from the server
// (JSON bean): its strategy ids and its ad sources.
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class PositionConfigBean {
    private String adPosId;
    private String stgId;
    private String limitStg;
    private boolean configFromCache;
    private List<PositionConfigItem> adConfig;

    public String getAdPosId() { return adPosId; }

    public void setAdPosId(String adPosId) { this.adPosId = adPosId; }

    public String getStgId() { return stgId; }

    public void setStgId(String stgId) { this.stgId = stgId; }

    public String getLimitStg() { return limitStg; }

    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }

    public boolean isConfigFromCache() { return configFromCache; }

    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }

    public List<PositionConfigItem> getAdConfig() { return adConfig; }

    public void setAdConfig(List<PositionConfigItem> adConfig) { this.adConfig = adConfig; }

    /** One ad source of the position: its network, its id there and its eCPM. */
    public static class PositionConfigItem {
        public String adPlatform;
        public String adId;
        public double ecpm;
    }
}
