// Stand-in for the xiang.yun ad framework (not available here): an ad request for one ad position.
package com.xiang.yun.common.base.common.ad;

public class XYAdRequest {
    private final String adPositionId;

    public XYAdRequest(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }
}
