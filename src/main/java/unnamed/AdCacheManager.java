/*
 * Caches ad-serving configuration and show counters both in memory and in MMKV key-value stores,
 * serializing most values as JSON with fastjson. Per-position configs go through a 20-entry LRU
 * backed by a dedicated store whose keys are the position ids. The show-limit and high-eCPM
 * configs are held in volatile statics once read or saved, and each counter record is rebuilt
 * empty when it is missing or cannot be parsed. Many read failures are reported through
 * ReportHelper with the raw stored string, while write failures are dropped. Several writes run on
 * a background thread, so a store read right after a save may still see the old value.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告服务各种缓存管理
 */
public class AdCacheManager {
    /**
     * storeName, stringMapKey and positionCacheKey are passed to MmkvProvider.get to select a
     * store; the other constants are keys inside the storeName store.
     */
    public static final String emptyKeyPlaceholder = StringDecoder.decode("");
    public static final transient String positionCacheKey = StringDecoder.decode("");
    public static final String storeName = StringDecoder.decode("");
    public static final String showConfigKey = StringDecoder.decode("");
    public static final String showSnapshotKey = StringDecoder.decode("");
    public static final String stringMapKey = StringDecoder.decode("");
    public static final String adSourceKey = StringDecoder.decode("");
    public static final String highEcpmKey = StringDecoder.decode("");
    public static final String positionShowCountKey = StringDecoder.decode("");
    public static final String typeShowCountKey = StringDecoder.decode("");
    public static final String creationCountKey = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Filled only through addToPositionSet and putPositionBean; getPositionConfig uses
     * positionBeanMap as its last fallback, after the LRU and disk cache.
     */
    public static final Set<String> positionNameSet = new HashSet<>();
    public static final Map<String, PositionConfigBean> positionBeanMap = new HashMap<>();
    /**
     * Set by getShowConfig after a parse and by saveShowConfig; while it is non-null, both
     * show-config getters return it without reading the store.
     */
    public static volatile ShowLimitConfig showConfig = null;
    /**
     * Set by getHighEcpmConfig after a parse and by saveHighEcpmConfig as soon as the write is
     * queued.
     */
    public static volatile HighEcpmPositionConfigBean highEcpmConfig = null;
    /**
     * Assigned once by initSessionId and kept for the life of the process.
     */
    public static String sessionId;

    /**
     * Reads only the LRU/disk cache, not positionBeanMap, and returns the strategy id only when
     * the limit strategy is empty; a cached config with a non-empty limitStg yields null.
     */
    public static String getStgId(String adPosId) {
        String stgId = null;
        PositionConfigBean positionConfig = getCachedPositionConfig(adPosId);
        if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
            stgId = positionConfig.getStgId();
        }
        return stgId;
    }

    /**
     * Memory first, then the store; a null parse result is assigned too, so the next call reads
     * the store again.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        HighEcpmPositionConfigBean highEcpmPositionConfigBean;

        if (highEcpmConfig != null) {
            highEcpmPositionConfigBean = highEcpmConfig;
        } else {
            String string = null;
            try {
                string = MmkvProvider.get(storeName).decodeString(highEcpmKey, null);
                highEcpmPositionConfigBean = JSON.parseObject(string, HighEcpmPositionConfigBean.class);
                highEcpmConfig = highEcpmPositionConfigBean;
            } catch (Exception e) {
                highEcpmPositionConfigBean = null;
                AdResponse response = new AdResponse();
                response.resultInfo = string;
                response.errorType = StringDecoder.decode("");
                ReportHelper.report(response);
            }
        }

        return highEcpmPositionConfigBean;
    }

    //每日配置
    public static void updateDailyConfig(DailyConfig config) {
        DailyConfigStore.saveConfig(config);
    }

    /**
     * Returns null on a parse error without reporting it, so the caller cannot tell a corrupt
     * snapshot from an absent one.
     */
    public static ShowCountSnapshot getShowSnapshot() {
        ShowCountSnapshot showCountSnapshot;
        try {
            String string = MmkvProvider.get(storeName).decodeString(showSnapshotKey);
            showCountSnapshot = JSON.parseObject(string, ShowCountSnapshot.class);
        } catch (Exception e) {
            showCountSnapshot = null;
        }
        return showCountSnapshot;
    }

    /**
     * A null config or an empty item list writes nothing, so any snapshot stored earlier stays in
     * place.
     */
    public static void saveShowSnapshot(ShowLimitConfig showLimitConfig) {
        if (showLimitConfig == null || showLimitConfig.items == null || showLimitConfig.items.isEmpty()) {
            return;
        }
        ShowCountSnapshot showCountSnapshot = new ShowCountSnapshot(showLimitConfig);
        try {
            MmkvProvider.get(storeName).encode(showSnapshotKey, JSON.toJSONString(showCountSnapshot));
        } catch (Exception ignored) {
        }
    }

    /**
     * A missing snapshot counts as reached, so this returns true until saveShowConfig has stored a
     * config that has items.
     */
    public static boolean isShowLimitReached() {
        ShowCountSnapshot showSnapshot = getShowSnapshot();
        return showSnapshot == null || showSnapshot.isLimitReached();
    }

    /**
     * Never returns null. A missing or unreadable record is replaced by a fresh one stamped with
     * the current time; it is not written back here, so the caller must pass it to
     * saveTypeShowCount.
     */
    public static TypeShowCountRecord getTypeShowCount() {
        String string = null;
        TypeShowCountRecord countRecord;
        try {
            string = MmkvProvider.get(storeName).decodeString(typeShowCountKey);
            countRecord = JSON.parseObject(string, TypeShowCountRecord.class);
        } catch (Exception e) {
            countRecord = null;
            AdResponse response = new AdResponse();
            response.resultInfo = string;
            response.errorType = StringDecoder.decode("");
            ReportHelper.report(response);
        }
        if (countRecord == null) {
            countRecord = new TypeShowCountRecord();
            countRecord.creationTime = System.currentTimeMillis();
            countRecord.todayTypeShowCountMap = new ConcurrentHashMap<>();
            countRecord.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
            countRecord.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own because a stored record can parse with any of the three
        // maps absent.
        if (countRecord.todayTypeShowCountMap == null) {
            countRecord.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (countRecord.totalTypeShowCountMap == null) {
            countRecord.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (countRecord.todayTypeShowCountExcludeBingomobi == null) {
            countRecord.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
        }
        return countRecord;
    }

    /**
     * Counters keyed by an integer type. The second map's JSON name differs from its field name,
     * so keep the annotation unchanged or stored records will lose that map on parse.
     */
    public static class TypeShowCountRecord {
        /**
         * 记录创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * 每天渠道展示量
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        /**
         * 每天渠道展示量（不包括bingomobi）
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeBingomobi;

        /**
         * 总展示量
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;

    }

    /**
     * Unlike getShowConfig, a value read from the store is not kept in showConfig, and a parse
     * error is only printed in debug builds instead of being reported.
     */
    public static ShowLimitConfig readShowConfigFromStore() {
        ShowLimitConfig showLimitConfig = null;
        if (showConfig != null) {
            showLimitConfig = showConfig;
        } else {
            try {
                String string = MmkvProvider.get(storeName).decodeString(showConfigKey, null);
                showLimitConfig = JSON.parseObject(string, ShowLimitConfig.class);
            } catch (Exception e) {
                if (DebugFlags.isDebug()) {
                    e.printStackTrace();
                    StringDecoder.decode("");
                    String logMessage = StringDecoder.decode("") + e.getMessage();
                }
            }
        }
        return showLimitConfig;
    }

    /**
     * Daily-config calls in this class are passed straight to DailyConfigStore.
     */
    public static boolean isAdAllowedToday() {
        return DailyConfigStore.isAdAllowedToday();
    }

    public static DailyConfig getDailyConfig() {
        return DailyConfigStore.getConfig();
    }

    /**
     * Serialization runs later on a background thread, so it writes whatever the record's maps
     * hold at that moment. Errors are dropped.
     */
    public static void saveTypeShowCount(TypeShowCountRecord typeShowCountRecord) {
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    MmkvProvider.get(storeName).encode(typeShowCountKey, JSON.toJSONString(typeShowCountRecord));
                } catch (Exception e) {
                }
            }
        });
    }

    public static void applyDailyItem(DailyConfig.DailyItem item) {
        DailyConfigStore.applyItem(item);
    }

    public static void updateDailyItem(DailyConfig.DailyItem item) {
        DailyConfigStore.updateItem(item);
    }

    /**
     * Same background write pattern as saveTypeShowCount, using the position counter key.
     */
    public static void savePositionShowCount(PositionShowCountRecord positionShowCountRecord) {
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    MmkvProvider.get(storeName).encode(positionShowCountKey, JSON.toJSONString(positionShowCountRecord));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * An empty stored string is treated as absent before parsing. The method falls back to a fresh
     * record stamped with the current time and an empty map keyed by position id, which is why it
     * can be marked NonNull.
     */
    @NonNull
    public static PositionShowCountRecord getPositionShowCount() {
        String string = null;
        PositionShowCountRecord positionShowCountRecord;
        try {
            string = MmkvProvider.get(storeName).decodeString(positionShowCountKey);
            positionShowCountRecord = TextUtils.isEmpty(string) ? null : JSON.parseObject(string, PositionShowCountRecord.class);
        } catch (Exception e) {
            positionShowCountRecord = null;
            AdResponse response = new AdResponse();
            response.resultInfo = string;
            response.errorType = StringDecoder.decode("");
            ReportHelper.report(response);
        }
        if (positionShowCountRecord == null) {
            positionShowCountRecord = new PositionShowCountRecord();
            positionShowCountRecord.creationTime = System.currentTimeMillis();
            positionShowCountRecord.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (positionShowCountRecord.adPositionCurrentShowCountMap == null) {
            positionShowCountRecord.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        return positionShowCountRecord;
    }

    public static class PositionShowCountRecord {
        /**
         * 记录创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * 广告位的当前展示量
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;

    }

    /**
     * Uses stringMapKey both as the store name and as the key inside it. Returns null when the
     * value is absent or unparsable, with no empty-map fallback, so callers must check for null.
     */
    public static Map<String, String> getStringMap() {
        String string = null;
        HashMap<String, String> map = null;
        try {
            string = MmkvProvider.get(stringMapKey).decodeString(stringMapKey, null);
            // The anonymous TypeReference subclass carries the HashMap<String, String> type
            // argument to fastjson at runtime.
            map = JSON.parseObject(string, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            AdResponse response = new AdResponse();
            response.resultInfo = string;
            response.errorType = StringDecoder.decode("");
            ReportHelper.report(response);
        }
        return map;
    }

    /**
     * Uses the same store and key as getStringMap. Failures are dropped.
     */
    public static void saveStringMap(Map<String, String> fromSever) {
        try {
            MmkvProvider.get(stringMapKey).encode(stringMapKey, JSON.toJSONString(fromSever));
        } catch (Exception e) {
        }
    }

    /**
     * A null or empty argument is ignored, so the previously stored value survives. The text goes
     * through StringCodec.encode before it is stored.
     */
    public static void saveEncodedAdSources(String adSources) {
        if (!TextUtils.isEmpty(adSources)) {
            try {
                MMKV mmkv = MmkvProvider.get(storeName);
                String encoded = StringCodec.encode(adSources);
                mmkv.encode(adSourceKey, encoded);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns an empty map on any failure, never null. Entries without a platform are skipped, and
     * keys are upper-cased, so entries "abc" and "ABC" both map to "ABC" and the later one in the
     * array wins.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdMap() {
        Map<String, AdSourceIDConfig> adSourceIDConfigMap = new HashMap<>();
        try {
            String string = MmkvProvider.get(storeName).decodeString(adSourceKey);
            List<AdSourceIDConfig> adSourceIDConfigs = JSON.parseArray(string, AdSourceIDConfig.class);
            if (adSourceIDConfigs != null) {
                for (AdSourceIDConfig adSourceIDConfig : adSourceIDConfigs) {
                    if (adSourceIDConfig.platform != null) {
                        adSourceIDConfigMap.put(adSourceIDConfig.platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return adSourceIDConfigMap;
    }

    public static void addToPositionSet(String adPosId) {
        positionNameSet.add(adPosId);
    }

    public static void putPositionBean(String adPosId, PositionConfigBean configBean) {
        positionBeanMap.put(adPosId, configBean);
    }

    /**
     * Checks only the name set, not positionBeanMap or the caches.
     */
    public static boolean containsPosition(String adPosId) {
        return positionNameSet.contains(adPosId);
    }

    /**
     * Tries the LRU/disk cache first and falls back to positionBeanMap. A bean found there is
     * returned as is, without the from-cache flag or the position id being set, and null is
     * returned when both miss.
     */
    public static PositionConfigBean getPositionConfig(String adPosId) {
        PositionConfigBean adPositionConfig = getCachedPositionConfig(adPosId);
        if (adPositionConfig != null) {
            return adPositionConfig;
        }
        adPositionConfig = positionBeanMap.get(adPosId);
        if (adPositionConfig != null) {
            String logMessage = StringDecoder.decode("") + adPosId;
            return adPositionConfig;
        }
        return adPositionConfig;
    }

    /**
     * Returns the memory copy when present. Otherwise it parses the store and keeps the result,
     * even null. A parse error is reported and null is returned.
     */
    public static ShowLimitConfig getShowConfig() {
        String string = null;
        ShowLimitConfig showLimitConfig;
        if (showConfig != null) {
            return showConfig;
        }
        try {
            string = MmkvProvider.get(storeName).decodeString(showConfigKey, null);
            showLimitConfig = JSON.parseObject(string, ShowLimitConfig.class);
            showConfig = showLimitConfig;
        } catch (Exception e) {
            showLimitConfig = null;
            AdResponse response = new AdResponse();
            response.resultInfo = string;
            response.errorType = StringDecoder.decode("");
            ReportHelper.report(response);
        }
        return showLimitConfig;
    }

    /**
     * Only configs with items are accepted. showConfig is assigned after serialization succeeds
     * but before the encode, and the snapshot is saved even when the store write throws.
     */
    public static void saveShowConfig(ShowLimitConfig config) {
        if (config != null && config.items != null && !config.items.isEmpty()) {
            try {
                MMKV mmkv = MmkvProvider.get(storeName);
                String json = JSON.toJSONString(config);
                showConfig = config;
                mmkv.encode(showConfigKey, json);
            } catch (Exception ignored) {
            }
            saveShowSnapshot(config);
        }
    }

    /**
     * Same fallback pattern as getTypeShowCount: a fresh record with the current time and an empty
     * per-source map, which is not persisted until saveCreationCount runs.
     */
    public static CreationCountRecord getCreationCount() {
        String string = null;
        CreationCountRecord creationCountRecord;
        try {
            string = MmkvProvider.get(storeName).decodeString(creationCountKey);
            creationCountRecord = JSON.parseObject(string, CreationCountRecord.class);
        } catch (Exception e) {
            creationCountRecord = null;
            AdResponse response = new AdResponse();
            response.resultInfo = string;
            response.errorType = StringDecoder.decode("");
            ReportHelper.report(response);
        }
        if (creationCountRecord == null) {
            creationCountRecord = new CreationCountRecord();
            creationCountRecord.creationTime = System.currentTimeMillis();
            creationCountRecord.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (creationCountRecord.todaySourcesShowCountMap == null) {
            creationCountRecord.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        return creationCountRecord;
    }

    /**
     * Background write. Errors are dropped.
     */
    public static void saveCreationCount(CreationCountRecord creationCountRecord) {
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    MmkvProvider.get(storeName).encode(creationCountKey, JSON.toJSONString(creationCountRecord));
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Serialization happens on a background thread and the store write is posted to the main
     * thread. The memory copy is replaced immediately, so getHighEcpmConfig returns the new value
     * before it reaches disk.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        try {
            ThreadUtils2.runInBackground(new Runnable() {
                @Override
                public void run() {
                    final String result = JSON.toJSONString(config);
                    MainThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            MMKV mmkv = MmkvProvider.get(storeName);
                            mmkv.encode(highEcpmKey, result);
                        }
                    });
                }
            });
            highEcpmConfig = config;
        } catch (Exception ignored) {
        }
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Alias for initSessionId.
     */
    public static void initSession() {
        initSessionId();
    }

    /**
     * Generates an id only when none is set, so repeated calls keep the first id.
     */
    public static void initSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = ReportHelper.generateSessionId();
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + sessionId;
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    //缓存广告位
    public static void cachePosition(final String adPosId, PositionConfigBean configBean) {
        // The memory entry is written synchronously, so an immediate getCachedPositionConfig hits
        // the LRU. The disk copy, keyed by adPosId in the positionCacheKey store, follows on a
        // background thread.
        positionCache.put(adPosId, configBean);
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    MMKV mmkv = MmkvProvider.get(positionCacheKey);
                    mmkv.encode(adPosId, JSON.toJSONString(configBean));
                } catch (Exception ignored) {
                }
            }
        });
    }

    //通过广告位缓存广告位对象
    @Deprecated
    public static PositionConfigBean getCachedPositionConfig(String adPosId) {
        // Looks up the LRU, then the disk store. A disk hit is parsed and put back into the LRU. A
        // missing key returns null without a report, while a parse error is reported together with
        // the position id.
        PositionConfigBean configBean = positionCache.get(adPosId);
        String json = null;
        if (configBean == null) {
            try {
                json = MmkvProvider.get(positionCacheKey).decodeString(adPosId, null);
                if (json != null) {
                    configBean = JSON.parseObject(json, PositionConfigBean.class);
                } else {
                    return null;
                }
            } catch (Exception e) {
                AdResponse response = new AdResponse();
                response.adposId = adPosId;
                response.resultInfo = json;
                response.errorType = StringDecoder.decode("");
                ReportHelper.report(response);
                return null;
            }
        }
        // Every non-null result, including an LRU hit, is marked as coming from cache and stamped
        // with adPosId. This mutates the same instance that cachePosition stored, and re-putting
        // it refreshes its LRU recency.
        if (configBean != null) {
            configBean.setConfigFromCache(true);
            configBean.setAdPosId(adPosId);
            positionCache.put(adPosId, configBean);
        }
        return configBean;
    }

    /**
     * Holds at most 20 entries counted one each. Evicted positions can still be reloaded from the
     * disk store by getCachedPositionConfig.
     */
    public static volatile LruCache<String, PositionConfigBean> positionCache = new LruCache<>(20);

    /**
     * Per-source counts keyed by source name, read with getCreationCount and written with
     * saveCreationCount.
     */
    public static class CreationCountRecord {
        /**
         * 记录创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * 今日各广告源的计数
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;

    }
}
