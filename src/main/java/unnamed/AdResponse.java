/*
 * Holds fastjson-mapped response fields read from the JSON keys result_info, error_type and
 * adpos_id.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdResponse extends BaseModel {
    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "adpos_id")
    public String adposId;

}
