/*
 * Resolves strategy items to price groups from three sources: the DailyConfig held by
 * AdCacheManager, strategy files under the app's external files directory, and the StrategyLoader
 * fallback that fetches by url. resolveStrategies reports the items at once, then calls
 * fetchMissingStrategies for those still without groups. After a successful fetch,
 * loadAndCacheStrategy parses the local file named by the strategy id and pushes the converted
 * item into AdCacheManager. getInstance wires the shared instance and its loader to each other.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Loads and caches ad auto-strategy files.
 */
public class AdStrategyManager {
    /**
     * Name of the subdirectory inside the external files directory that holds every strategy file.
     */
    public static final String strategyDirName = StringDecoder.decode("");
    /**
     * Passed as the type to getExternalFilesDir, which selects the app's root external files
     * directory.
     */
    public static final String externalDirType = null;
    public static AdStrategyManager instance;
    public final Context context;
    public StrategyLoader fallbackLoader;

    public AdStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * The first call builds the instance from the application context and gives it a
     * StrategyLoader that holds a reference back to it.
     */
    public static AdStrategyManager getInstance() {
        if (instance == null) {
            instance = new AdStrategyManager(AppContext.getContext());
            instance.setFallbackLoader(new StrategyLoader(instance));
        }
        return instance;
    }

    public void setFallbackLoader(StrategyLoader fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
    }

    /**
     * Returns null unless the file both exists and is readable. Calling it also creates the
     * strategy directory if that directory is absent.
     */
    public File getCachedFile(String url) {
        File strategyFile = getStrategyFile(url);
        if (strategyFile.exists() && strategyFile.canRead()) {
            return strategyFile;
        } else {
            return null;
        }
    }

    /**
     * Reads the locally stored strategy file with the given name.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String url) throws Exception {
        // The argument is used as a file name inside the strategy directory. loadAndCacheStrategy
        // passes the strategy id here, so files are keyed by id.
        File strategyFile = getStrategyFile(url);
        if (strategyFile.exists() && strategyFile.canRead()) {
            return parseStrategyFile(strategyFile);
        } else {
            return null;
        }
    }

    /**
     * Delete the given file.
     */
    public boolean deleteFile(File file) {
        // Returns false for a null or missing file, or when delete throws. Otherwise it returns
        // the result of File.delete.
        if (file != null && file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                String s = StringDecoder.decode("") + file.getAbsoluteFile();
            }
        }
        return false;
    }

    /**
     * Searches daily items before flash items and returns the groups of the first id match, even
     * if those groups are null or empty. adConfigId must be non-null whenever either list has
     * items, since equals is called on it.
     */
    public final ArrayList<DailyConfig.PriceGroup> findAdItems(DailyConfig config, String adConfigId) {
        if (config == null) {
            return null;
        }
        if (config.getDailyItems() != null && config.getDailyItems().size() > 0) {
            for (DailyConfig.DailyItem item : config.getDailyItems()) {
                if (adConfigId.equals(item.getStrategyId())) {
                    ArrayList<DailyConfig.PriceGroup> priceGroups = item.getGroups();
                    return priceGroups;
                }
            }
        }
        if (config.getFlashItems() != null && config.getFlashItems().size() > 0) {
            for (DailyConfig.DailyItem dailyItem : config.getFlashItems()) {
                if (adConfigId.equals(dailyItem.getStrategyId())) {
                    ArrayList<DailyConfig.PriceGroup> priceGroups = dailyItem.getGroups();
                    return priceGroups;
                }
            }
        }
        return null;
    }

    /**
     * A local file that fails to parse is printed and treated like a missing one. Either way the
     * fallback loader is asked to reload by id and url.
     */
    public void loadAndCacheStrategy(String id, String url) {
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = loadStrategy(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            // No usable local file, let the loader handle it
            StringDecoder.decode("");
            String s3 = StringDecoder.decode("") + id;
            fallbackLoader.reloadStrategy(id, url);
        } else {
            // The url is set after conversion because toDailyItem does not carry it. The finished
            // item is then pushed into AdCacheManager.
            DailyConfig.DailyItem item = AdStrategyConverter.toDailyItem(strategy);
            item.setUrl(url);
            AdCacheManager.updateDailyItem(item);
            StringDecoder.decode("");
            String s3 = StringDecoder.decode("") + id + StringDecoder.decode("");
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        AdAutoStrategyProto.AdAutoStrategy strategy;
        // Try-with-resources closes the stream even when parsing throws, and any parse error
        // propagates to the caller.
        try (FileInputStream inputStream = new FileInputStream(file)) {
            strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(inputStream);
        }
        return strategy;
    }

    public File getStrategyFile(String fileName) {
        // Uses the directory layout <external files dir>/<strategyDirName>/<fileName>.
        File externalFilesDir = context.getExternalFilesDir(externalDirType);
        File strategyDir = new File(externalFilesDir, strategyDirName);
        // Creates any missing parent directories on every call, so callers never see the directory
        // missing.
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        return new File(strategyDir, fileName);
    }

    /**
     * Fills each item with cached groups and fetches the strategies still missing.
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<DailyConfig.DailyItem> items, final Callback<List<DailyConfig.DailyItem>> callback) {
        // Null or empty input still invokes the callback, with a new empty list.
        if (null == items || 0 == items.size()) {
            if (null != callback) {
                callback.onResult(new ArrayList<DailyConfig.DailyItem>());
            }
            return;
        }
        final List<DailyConfig.DailyItem> missingItem = new ArrayList<DailyConfig.DailyItem>();
        final List<DailyConfig.DailyItem> itemList = new ArrayList<DailyConfig.DailyItem>();
        // The cached config is read once, and every item is matched against that same snapshot.
        DailyConfig config = AdCacheManager.getDailyConfig();
        for (int i = 0; i < items.size(); i++) {
            final DailyConfig.DailyItem item = items.get(i);
            ArrayList<DailyConfig.PriceGroup> adItem = findAdItems(config, item.getStrategyId());
            // Example: A is cached with 2 groups and B is not cached. The callback receives [A, B]
            // in input order, with A filled and B still without groups. Only B then goes to
            // fetchMissingStrategies.
            if (adItem != null && adItem.size() > 0) {
                item.convertGroups(adItem);
                itemList.add(item);
                StringDecoder.decode("");
                String s3 = StringDecoder.decode("") + item.getStrategyId() + StringDecoder.decode("");
            } else {
                if (adItem == null) {
                    StringDecoder.decode("");
                    String s3 = StringDecoder.decode("") + item.getStrategyId() + StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    String s3 = StringDecoder.decode("") + item.getStrategyId() + StringDecoder.decode("");
                }
                missingItem.add(item);
                itemList.add(item);
            }
        }
        // The callback fires before any fetch starts, so missing items reach it without groups.
        if (null != callback) {
            callback.onResult(itemList);
        }
        if (missingItem.size() > 0) {
            fetchMissingStrategies(itemList, missingItem);
        }
    }

    public final void fetchMissingStrategies(List<DailyConfig.DailyItem> list, List<DailyConfig.DailyItem> missingItem) {
        if (missingItem.size() == 0) {
            return;
        }
        // Holds one count per missing item. Each count is released immediately, on fetch failure,
        // or on fetch success.
        final CountDownLatch latch = new CountDownLatch(missingItem.size());
        final long time = System.currentTimeMillis();
        for (DailyConfig.DailyItem item : missingItem) {
            final String url = item.getUrl();
            final String id = item.getStrategyId();
            // Items that somehow already hold groups release their count without a fetch.
            if (item.getGroups() != null && item.getGroups().size() > 0) {
                // The policy profile already exists.
                latch.countDown();
            } else {
                fallbackLoader.fetchStrategy(id, url, new LoadCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The result must be a String or this cast throws; the value itself is not
                        // used further.
                        onLoaded((String) o);
                    }

                    public void onLoaded(String s) {
                        // The count is released before loadAndCacheStrategy runs, so the latch can
                        // reach zero while caching is still in progress.
                        latch.countDown();
                        loadAndCacheStrategy(id, url);
                    }

                    @Override
                    public void onFail(String msg) {
                        latch.countDown();
                    }
                });
            }
        }
        // The passed task waits up to 30 seconds for all counts. On timeout, await returns false
        // and getCount gives the number of fetches still outstanding. An interrupt ends the wait
        // silently.
        MainThreadUtils.execute(() -> {
            try {
                String s = StringDecoder.decode(latch.await(30L, TimeUnit.SECONDS) ? "" : "");
                long consume = System.currentTimeMillis() - time;
                StringDecoder.decode("");
                String m = StringDecoder.decode("") + s + StringDecoder.decode("") + latch.getCount()
                        + StringDecoder.decode("") + consume + StringDecoder.decode("");
            } catch (InterruptedException e) {
            }
        });
    }

    /**
     * Hands the item to AdCacheManager.applyDailyItem. The group count treats null groups as 0.
     */
    public void logStrategyItem(DailyConfig.DailyItem item) {
        AdCacheManager.applyDailyItem(item);
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + item.getStrategyId() + StringDecoder.decode("")
                + (item.getGroups() != null ? item.getGroups().size() : 0);
    }
}
