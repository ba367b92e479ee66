// Stand-in for the xiang.yun ad framework (not available here): the server's high-eCPM position config
// (JSON bean): the positions that take high-eCPM ads and the eCPM from which an ad counts as high.
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class HighEcpmPositionConfigBean {
    public List<String> adPosIds;
    public double highEcpm;
}
