package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Keeps the day's strategy config (JSON in its own MMKV store) and the day it came. */
public class DailyConfigStore {
    private static final String STORE = "ad_daily_config";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_DAY = "day";

    public static void saveConfig(DailyConfig config) {
        write(config);
        MmkvProvider.get(STORE).encode(KEY_DAY, today());
    }

    public static DailyConfig getConfig() {
        String json = MmkvProvider.get(STORE).decodeString(KEY_CONFIG);
        return json == null ? null : JSON.parseObject(json, DailyConfig.class);
    }

    /** Ads follow the strategy only on a day whose config has come. */
    public static boolean isAdAllowedToday() {
        return today().equals(MmkvProvider.get(STORE).decodeString(KEY_DAY)) && getConfig() != null;
    }

    /** Puts the item in place of the stored one with its strategy id, or adds it to the daily items. */
    public static void updateItem(DailyConfig.DailyItem item) {
        DailyConfig config = getConfig();
        if (config == null) {
            config = new DailyConfig();
        }
        if (!replace(config.getDailyItems(), item) && !replace(config.getFlashItems(), item)) {
            if (config.getDailyItems() == null) {
                config.setDailyItems(new ArrayList<>());
            }
            config.getDailyItems().add(item);
        }
        write(config);
    }

    /** Applies the item to the stored one with its strategy id; an item the config lacks is left out. */
    public static void applyItem(DailyConfig.DailyItem item) {
        DailyConfig config = getConfig();
        if (config != null && (replace(config.getDailyItems(), item) || replace(config.getFlashItems(), item))) {
            write(config);
        }
    }

    private static boolean replace(ArrayList<DailyConfig.DailyItem> items, DailyConfig.DailyItem item) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (item.getStrategyId() != null && item.getStrategyId().equals(items.get(i).getStrategyId())) {
                    items.set(i, item);
                    return true;
                }
            }
        }
        return false;
    }

    private static void write(DailyConfig config) {
        MMKV store = MmkvProvider.get(STORE);
        store.encode(KEY_CONFIG, JSON.toJSONString(config));
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
