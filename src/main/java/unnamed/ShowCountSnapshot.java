package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

/** The show limits as they stood when saved, held against the positions' show counters. */
public class ShowCountSnapshot {
    public Map<String, Integer> limits = new HashMap<>();

    public ShowCountSnapshot() {
    }

    public ShowCountSnapshot(ShowLimitConfig config) {
        for (ShowLimitConfig.Item item : config.items) {
            limits.put(item.adPosId, item.limit);
        }
    }

    /** True when no limited position may show another ad today. */
    @JSONField(serialize = false)
    public boolean isLimitReached() {
        Map<String, Integer> counts = AdCacheManager.getPositionShowCount().adPositionCurrentShowCountMap;
        for (Map.Entry<String, Integer> limit : limits.entrySet()) {
            Integer count = counts.get(limit.getKey());
            if ((count == null ? 0 : count) < limit.getValue()) {
                return false;
            }
        }
        return true;
    }
}
