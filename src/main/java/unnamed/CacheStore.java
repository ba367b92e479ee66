package unnamed;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The last scan's results by part, with their sizes and the time they were kept, read by the scan to skip a recent part.
 * Nothing in the app keeps results in it, so it stays empty and every part is scanned.
 */
public class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();

    private long cacheTime;
    private final Map<String, Long> sizes = new HashMap<>();
    private List<OneLevelGarbageInfo> apkResults;
    private List<OneLevelGarbageInfo> memoryResults;
    private List<OneLevelGarbageInfo> obbResults;
    private List<OneLevelGarbageInfo> cacheResults;
    private List<OneLevelGarbageInfo> mergedResults;
    private List<SecondLevelGarbageInfo> secondLevelResults;

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public long getCacheTime() { return cacheTime; }

    public long getCachedSize(String key) {
        Long size = sizes.get(key);
        return size == null ? 0 : size;
    }

    public boolean hasCache(String key) {
        return sizes.containsKey(key);
    }

    public List<OneLevelGarbageInfo> getApkResults() { return apkResults; }
    public List<OneLevelGarbageInfo> getMemoryResults() { return memoryResults; }
    public List<OneLevelGarbageInfo> getObbResults() { return obbResults; }
    public List<OneLevelGarbageInfo> getCacheResults() { return cacheResults; }
    public List<OneLevelGarbageInfo> getMergedResults() { return mergedResults; }
    public List<SecondLevelGarbageInfo> getSecondLevelResults() { return secondLevelResults; }
}
