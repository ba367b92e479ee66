/*
 * Runs a junk scan in several parts and assembles the results into one ordered list of one-level
 * garbage groups. startScan resets all state, starts a dedicated handler thread and launches
 * parallel tasks on TaskRunner. Each task either reuses CacheStore results that are under two
 * hours old or calls GarbageScanner, then posts a numbered completion message to the handler.
 * Every message is handled on that single looper thread, so the ready flags and merge steps run
 * one at a time. The four path-scan quarters feed mergePackageRecords, which marks the trash part
 * ready, and mergeCacheResults does the final merge once all six flags are set. The final merge
 * fills allResults, calls the listener's onFinished and quits the handler thread, so each scan
 * needs its own startScan call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps per-category results and readiness flags in public mutable fields, which are written from
 * the task threads and read and merged on the handler thread.
 */
public class GarbageCleaner {
    public Context context;
    public GarbageScanner scanner;
    /**
     * Receives size and progress updates from the scan tasks and the final onFinished call; it is
     * also handed to the scanner. It may be null, and every use here checks for that.
     */
    public GarbageScanner.ProgressListener callback;
    /**
     * Per-app cache groups from getAppCacheGarbage or CacheStore; mergeCacheResults folds them
     * into mergedResults by package name.
     */
    public List<OneLevelGarbageInfo> cacheResults;
    /**
     * Groups built from the path scan, or restored from CacheStore, plus the folded cache groups;
     * they form the head of allResults.
     */
    public List<OneLevelGarbageInfo> mergedResults;
    /**
     * APK, memory and OBB groups are copied unchanged into allResults after mergedResults, in that
     * order.
     */
    public List<OneLevelGarbageInfo> apkResults;
    public List<OneLevelGarbageInfo> memoryResults;
    public List<OneLevelGarbageInfo> obbResults;
    /**
     * Second-level app-data entries; mergeCacheResults wraps them into one total cache group
     * placed first.
     */
    public List<SecondLevelGarbageInfo> secondLevelResults;
    /**
     * Replaced with a new list on each startScan, so a reference kept from an earlier scan still
     * holds that scan's results.
     */
    public List<OneLevelGarbageInfo> allResults = new ArrayList<>();// 如上所有结果merge到这个
    /**
     * Set by messages 4 to 7 as each quarter of the path scan reports; mergePackageRecords acts
     * only when all four are true and then clears them.
     */
    public boolean firstQuarterReady = false;
    public boolean secondQuarterReady = false;
    public boolean thirdQuarterReady = false;
    public boolean fourthQuarterReady = false;
    /**
     * Path entries loaded from ScanResultLoader; entries whose resolved path is empty or ignored
     * are removed before the list is split into quarters.
     */
    public List<GarbageEntry> pathItems;
    /**
     * Package records that give the package name and app name used to group path-scan entries by
     * app.
     */
    public List<PackageRecord> packageRecords;
    /**
     * Collects second-level entries from all four path-scan quarters; mergePackageRecords removes
     * the matched ones and clears the rest.
     */
    public List<SecondLevelGarbageInfo> packageGarbages = new ArrayList<>();
    /**
     * Handler on the background thread created by startScan; all flag updates from messages and
     * all merges run on its looper.
     */
    public Handler handler;
    /**
     * One of six completion flags that mergeCacheResults waits on: cacheResultsReady is set by
     * message 9, trashReady by message 8 or 10 or by mergePackageRecords, and apkReady,
     * memoryReady, obbReady and cacheReady by messages 0 to 3.
     */
    public boolean cacheResultsReady;
    public boolean trashReady;
    public boolean apkReady;
    public boolean memoryReady;
    public boolean obbReady;
    /**
     * Set by message 3 when the app-data task fills secondLevelResults, not by the app-cache task,
     * which uses message 9.
     */
    public boolean cacheReady;

    /**
     * Wires the listener into a new scanner built on the context from AppHolder; the passed
     * context is used only for the installed-package check in mergePackageRecords.
     */
    public GarbageCleaner(Context context, GarbageScanner.ProgressListener callback) {
        this.callback = callback;
        scanner = new GarbageScanner(AppHolder.getInstance().getContext());
        scanner.setListener(callback);
        this.context = context;
    }

    /**
     * Static, so it is shared by every instance. In this file it is read only in the path-scan
     * branch of startScan, where a true value sends message 8 instead of scanning.
     */
    public static volatile boolean cancelled;

    /**
     * Does nothing until all six ready flags are set, so every completion message can call it and
     * only the last one does the work. Example: if messages 0, 1, 2, 3 and 9 arrive first and
     * mergePackageRecords then sets trashReady, only that final call merges.
     */
    public final void mergeCacheResults() {
        if (cacheReady && trashReady && apkReady && memoryReady && obbReady && cacheResultsReady) {
            if (mergedResults == null) {
                mergedResults = new ArrayList<>();
            }
            // Folds each cache group into an existing group with the same package name, compared
            // case-insensitively, adding its size and sub-entries. Groups with no match or an
            // empty package name are appended. Example: an existing 'Com.App' of 200 bytes and a
            // cache group 'com.app' of 50 give one group of 250.
            if (cacheResults != null && cacheResults.size() > 0) {
                for (OneLevelGarbageInfo cacheInfo : cacheResults) {
                    boolean sameApp = false;
                    for (int i = 0; i < mergedResults.size(); i++) {
                        if (mergedResults.get(i) != null
                                && !TextUtils.isEmpty(mergedResults.get(i).getAppPackageName())
                                && !TextUtils.isEmpty(cacheInfo.getAppPackageName())
                                && mergedResults.get(i).getAppPackageName().toLowerCase().equals(cacheInfo.getAppPackageName().toLowerCase())
                        ) {
                            sameApp = true;
                            mergedResults.get(i).setTotalSize(mergedResults.get(i).getTotalSize() + cacheInfo.getTotalSize());
                            mergedResults.get(i).getSubGarbages().addAll(cacheInfo.getSubGarbages());
                            break;
                        }
                    }
                    if (!sameApp) {

                        mergedResults.add(cacheInfo);
                    }
                }
            }
            // Wraps all second-level app-data entries into one all-checked cache-type group whose
            // size is the sum of their sizes, skipping null entries, and inserts it at index 0 so
            // it comes first.
            if (secondLevelResults != null && secondLevelResults.size() > 0) {
                OneLevelGarbageInfo totalOneLevel = new OneLevelGarbageInfo();

                totalOneLevel.setSubGarbages(secondLevelResults);
                long totalCacheSize = 0;
                int allCheckCount = 0;
                for (SecondLevelGarbageInfo secondLevelGarbageInfo : secondLevelResults) {

                    if (secondLevelGarbageInfo != null) {
                        totalCacheSize += secondLevelGarbageInfo.getGarbageSize();
                        if (secondLevelGarbageInfo.isChecked()) {
                            allCheckCount += secondLevelGarbageInfo.getGarbageSize();
                        }
                        totalOneLevel.addSubItem(secondLevelGarbageInfo);

                    }

                }
                totalOneLevel.setTotalSize(totalCacheSize);
                // The group's display label comes from a decoded constant rather than from any app
                // name.
                totalOneLevel.setAppGarbageName(StringDecoder.decode(""));
                totalOneLevel.setGarbageType(GarbageType.TYPE_CACHE);
                totalOneLevel.setAllChecked(true);
                mergedResults.add(0, totalOneLevel);
            }

            // Concatenates in a fixed order: merged groups, then APK, memory and OBB results; null
            // or empty lists are skipped.
            if (!CollectionUtils.isEmpty(mergedResults)) {
                allResults.addAll(mergedResults);
            }
            if (!CollectionUtils.isEmpty(apkResults)) {
                allResults.addAll(apkResults);
            }
            if (!CollectionUtils.isEmpty(memoryResults)) {
                allResults.addAll(memoryResults);
            }
            if (!CollectionUtils.isEmpty(obbResults)) {
                allResults.addAll(obbResults);
            }
            // Notifies the listener before stopping the looper; after quitSafely, messages already
            // due still run, but later sends to this handler are not delivered.
            if (callback != null) {
                callback.onFinished();
            }
            handler.getLooper().quitSafely();

        }

    }

    /**
     * Runs once all four path-scan quarters have reported. It groups the collected second-level
     * entries into one-level groups by package record, marks the trash part ready and calls
     * mergeCacheResults.
     */
    public final void mergePackageRecords() {
        if (firstQuarterReady && secondQuarterReady && thirdQuarterReady && fourthQuarterReady) {

            String test = StringDecoder.decode("") + System.currentTimeMillis();
            // Clearing the quarter flags at once keeps a later call from merging the same data
            // again.
            firstQuarterReady = false;
            secondQuarterReady = false;
            thirdQuarterReady = false;
            fourthQuarterReady = false;
            if (mergedResults == null) {
                mergedResults = new ArrayList<>();
            }
            ArrayList<OneLevelGarbageInfo> removeList = new ArrayList<>();
            ArrayList<OneLevelGarbageInfo> adList = new ArrayList<>();
            // With no records or no collected entries, nothing is grouped and the else branch only
            // marks the trash part ready.
            if (packageRecords != null && packageGarbages != null && packageGarbages.size() != 0 && packageRecords.size() != 0) { //已安装的记录合并

                if (packageRecords.size() > 0) {

                    for (int i = 0; i < packageRecords.size(); i++) {
                        PackageRecord packageRecord = packageRecords.get(i);

                        if (packageRecord != null) {
                            OneLevelGarbageInfo oneLevelGarbage = new OneLevelGarbageInfo();
                            // Moves every entry whose package name matches this record
                            // case-insensitively into one group, summing sizes; j-- keeps the
                            // index on the entry that slid into the removed slot. Example: record
                            // 'a.b' with entries [a.b 100, c.d 50, A.B 30] yields a group of 130
                            // and leaves only c.d for the leftover step.
                            for (int j = 0; j < packageGarbages.size(); j++) {
                                if (packageGarbages.get(j) != null && !TextUtils.isEmpty(packageRecord.getPackageName())
                                        && packageRecord.getPackageName().toLowerCase().equals(packageGarbages.get(j).getPackageName().toLowerCase())) {
                                    packageGarbages.get(j).setAppGarbageName(packageRecord.getAppName());
                                    oneLevelGarbage.setAllChecked(true);
                                    oneLevelGarbage.addSecondGarbage(packageGarbages.get(j));
                                    oneLevelGarbage.setTotalSize(oneLevelGarbage.getTotalSize() + packageGarbages.get(j).getGarbageSize());
                                    oneLevelGarbage.setAppPackageName(packageRecord.getPackageName());
                                    // Each match overwrites the group's type, so the last matched
                                    // entry decides the type checked below.
                                    oneLevelGarbage.setGarbageType(packageGarbages.get(j).getGarbageType());
                                    packageGarbages.remove(j); //已合并的就移除
                                    j--;

                                }

                            }
                            // Groups that gathered zero bytes are dropped, which covers records
                            // with no matching entries.
                            if (oneLevelGarbage.getTotalSize() > 0
                            ) {

                                // A record whose lowercased package name equals a decoded constant
                                // is filed as an ad group under a decoded label, without the
                                // install check.
                                if (StringDecoder.decode("").equals(packageRecord.getPackageName().toLowerCase())) {
                                    oneLevelGarbage.setGarbageType(GarbageType.TYPE_AD);
                                    oneLevelGarbage.setAppGarbageName(StringDecoder.decode(""));
                                    adList.add(oneLevelGarbage);


                                } else {
                                    // Packages no longer installed become leftover-data groups in
                                    // removeList, which is appended after the ad groups.
                                    if (!SystemUtils.isPackageInstalled(context, packageRecord.getPackageName())) {//遗留软件
                                        oneLevelGarbage.setAppGarbageName(packageRecord.getAppName());
                                        oneLevelGarbage.setGarbageType(GarbageType.TYPE_REMAIN_DATA);
                                        removeList.add(oneLevelGarbage);
                                    } else {//正常软件缓存


                                        // For an installed app, a group whose last entry type is
                                        // cache goes straight into mergedResults; any other type
                                        // becomes an ad group named with the app name plus a
                                        // decoded suffix.
                                        if (oneLevelGarbage.getGarbageType() == GarbageType.TYPE_CACHE) {
                                            oneLevelGarbage.setGarbageType(GarbageType.TYPE_CACHE);
                                            oneLevelGarbage.setAppGarbageName(packageRecord.getAppName());
                                            mergedResults.add(oneLevelGarbage);
                                            continue;
                                        } else {
                                            oneLevelGarbage.setGarbageType(GarbageType.TYPE_AD);
                                            oneLevelGarbage.setAppGarbageName(packageRecord.getAppName() + StringDecoder.decode(""));
                                            adList.add(oneLevelGarbage);
                                            String test1 = StringDecoder.decode("") + packageRecord.getAppName();
                                            continue;
                                        }

                                    }

                                }


                            }

                        }


                    }
                }


                // Entries that no record matched are gathered into one ad group. An adList group
                // whose name equals a decoded label is reused; otherwise a new all-checked ad
                // group is made.
                if (packageGarbages.size() > 0) {
                    OneLevelGarbageInfo oneLevelGarbage = null;
                    for (OneLevelGarbageInfo oneLevelGarbageInfo : adList) {
                        String val = StringDecoder.decode("");
                        if (val.equals(oneLevelGarbageInfo.getAppGarbageName())) {
                            oneLevelGarbage = oneLevelGarbageInfo;
                            break;
                        }
                    }
                    if (oneLevelGarbage == null) {
                        oneLevelGarbage = new OneLevelGarbageInfo();
                        oneLevelGarbage.setGarbageType(GarbageType.TYPE_AD);
                        oneLevelGarbage.setAppGarbageName(StringDecoder.decode(""));

                        oneLevelGarbage.setAllChecked(true);
                    }

                    // The package name and type are overwritten per entry, so the group ends with
                    // those of the last leftover entry.
                    for (SecondLevelGarbageInfo garbageInfo : packageGarbages) {
                        oneLevelGarbage.addSecondGarbage(garbageInfo);
                        oneLevelGarbage.setTotalSize(oneLevelGarbage.getTotalSize() + garbageInfo.getGarbageSize());
                        oneLevelGarbage.setAppPackageName(garbageInfo.getPackageName());
                        oneLevelGarbage.setGarbageType(garbageInfo.getGarbageType());
                        String test1 = StringDecoder.decode("") + garbageInfo.getGarbageType().toString();
                    }
                    adList.add(oneLevelGarbage);
                    // Clearing the list leaves no entries to carry into a later merge.
                    packageGarbages.clear();
                }


                // The resulting order in mergedResults is installed-app cache groups in record
                // order, then ad groups, then leftover-data groups; mergeCacheResults later adds
                // cache groups and puts the total app-data group in front.
                mergedResults.addAll(adList);
                mergedResults.addAll(removeList);
                // trashReady has to be set before the call, or the final merge would keep waiting
                // even when every other part is done.
                trashReady = true;
                String test1 = StringDecoder.decode("") + System.currentTimeMillis();
                mergeCacheResults();
            } else {
                trashReady = true;
                mergeCacheResults();
            }
        }
    }

    /**
     * True when the CacheStore timestamp is less than 1000 * 60 * 120 = 7,200,000 ms (two hours)
     * old; each task uses it to choose between cached and fresh results.
     */
    public final boolean isCacheFresh() {//缓存过期时间
        return System.currentTimeMillis() - CacheStore.getInstance().getCacheTime() < 1000 * 60 * 120;

    }

    /**
     * Returns at once if GarbageUtils.canScan refuses. Otherwise it resets state, creates the
     * handler thread and handler, and hands all scan work to TaskRunner, so the caller does not
     * wait. scanType is passed through to the scanner calls.
     */
    public void startScan(final int scanType) {

        if (!GarbageUtils.canScan(AppHolder.getInstance().getContext())) {

            return;
        } else {


            // Flags and result lists are reset before any task starts, so the merges see only this
            // scan's data; existing lists are cleared in place.
            trashReady = false;
            apkReady = false;
            memoryReady = false;
            obbReady = false;
            cacheReady = false;

            firstQuarterReady = false;
            secondQuarterReady = false;
            thirdQuarterReady = false;
            fourthQuarterReady = false;
            cacheResultsReady = false;
            allResults = new ArrayList<>();
            packageGarbages = new ArrayList<>();
            if (cacheResults != null) {
                cacheResults.clear();
            } else {
                cacheResults = new ArrayList<>();
            }
            if (memoryResults != null) {
                memoryResults.clear();
            } else {
                memoryResults = new ArrayList<>();
            }
            if (apkResults != null) {
                apkResults.clear();
            } else {
                apkResults = new ArrayList<>();
            }
            if (obbResults != null) {
                obbResults.clear();
            } else {
                obbResults = new ArrayList<>();
            }
            if (secondLevelResults != null) {
                secondLevelResults.clear();
            } else {
                secondLevelResults = new ArrayList<>();
            }
            if (mergedResults != null) {
                mergedResults.clear();
            } else {
                mergedResults = new ArrayList<>();
            }


            // Each scan gets its own handler thread, whose looper mergeCacheResults quits when the
            // scan is done.
            NamedHandlerThread bgThread = new NamedHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""));
            ThreadNamer.setThreadName(bgThread, StringDecoder.decode(""));
            bgThread.start();
            handler = new Handler(bgThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Message codes: 0 APK, 1 memory, 2 OBB, 3 app data and 9 app cache each set a
                    // flag and try the final merge; 4 to 7 carry one quarter's path-scan entries;
                    // 8 and 10 mark the trash part ready without package grouping.
                    switch (msg.what) {
                        case 0: {
                            apkReady = true;
                            mergeCacheResults();
                            String test = StringDecoder.decode("");

                            break;
                        }
                        case 1: {
                            memoryReady = true;
                            mergeCacheResults();
                            String test = StringDecoder.decode("");
                            break;
                        }
                        case 2: {
                            obbReady = true;
                            mergeCacheResults();
                            String test = StringDecoder.decode("");
                            break;
                        }
                        case 3: {
                            cacheReady = true;
                            mergeCacheResults();
                            String test = StringDecoder.decode("");
                            break;
                        }
                        case 4: {

                            // Appends this quarter's entries before setting its flag, so
                            // mergePackageRecords has them when the last quarter arrives,
                            // whichever order the quarters finish in.
                            List<SecondLevelGarbageInfo> body = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (body != null && body.size() > 0) {
                                packageGarbages.addAll(body);
                            }
                            firstQuarterReady = true;
                            mergePackageRecords();
                            String test = StringDecoder.decode("");

                            break;
                        }
                        case 5: {
                            List<SecondLevelGarbageInfo> body = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (body != null && body.size() > 0) {
                                packageGarbages.addAll(body);
                            }
                            secondQuarterReady = true;
                            mergePackageRecords();
                            String test = StringDecoder.decode("");

                            break;
                        }
                        case 6: {
                            List<SecondLevelGarbageInfo> body = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (body != null && body.size() > 0) {
                                packageGarbages.addAll(body);
                            }
                            thirdQuarterReady = true;
                            mergePackageRecords();
                            String test = StringDecoder.decode("");

                            break;
                        }
                        case 7: {
                            List<SecondLevelGarbageInfo> body = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (body != null && body.size() > 0) {
                                packageGarbages.addAll(body);
                            }
                            fourthQuarterReady = true;
                            String test = StringDecoder.decode("");
                            mergePackageRecords();

                            break;
                        }
                        // Sent when there are no path items, when all items are filtered out, when
                        // cancellation is seen or when path-scan setup throws, so the final merge
                        // does not wait on trash forever.
                        case 8: {
                            String test = StringDecoder.decode("");
                            trashReady = true;
                            mergeCacheResults();
                            break;
                        }
                        case 9: {
                            cacheResultsReady = true;
                            String test = StringDecoder.decode("");
                            mergeCacheResults();
                            break;
                        }
                        // Sent when mergedResults came from CacheStore or when no package records
                        // exist; it marks trash ready just as message 8 does.
                        case 10: {
                            String test = StringDecoder.decode("");
                            trashReady = true;
                            mergeCacheResults();
                            break;
                        }
                    }
                }
            };
            // The outer task starts five parallel category tasks and then runs the path-scan setup
            // on its own thread.
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // Each category task follows one pattern. It adds CacheStore results when the
                    // cache exists, is fresh, holds a non-null list and a positive size, and
                    // reports that size to the listener. It scans only if the list is still empty,
                    // then posts its completion code.
                    TaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            long totalSize = CacheStore.getInstance().getCachedSize(StringDecoder.decode(""));

                            if (CacheStore.getInstance().hasCache(StringDecoder.decode("")) && isCacheFresh()
                                    && CacheStore.getInstance().getApkResults() != null && totalSize > 0) {
                                apkResults.addAll(CacheStore.getInstance().getApkResults());

                                String test = StringDecoder.decode("") + totalSize;
                                if (callback != null) {
                                    callback.addTotalSize(totalSize);
                                }
                            }
                            // A fresh scan replaces the list object rather than filling the
                            // cleared one.
                            if (apkResults == null || apkResults.size() == 0) {
                                //APK缓存
                                String test = StringDecoder.decode("");
                                apkResults = scanner.getApkGarbage(scanType, true);
                            }
                            handler.sendEmptyMessage(0);
                            String test = StringDecoder.decode("");
                        }
                    });
                    TaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            long totalSize = CacheStore.getInstance().getCachedSize(StringDecoder.decode(""));
                            if (CacheStore.getInstance().hasCache(StringDecoder.decode("")) && isCacheFresh() && CacheStore.getInstance().getMemoryResults() != null && totalSize > 0) {
                                memoryResults.addAll(CacheStore.getInstance().getMemoryResults());
                                String test = StringDecoder.decode("") + totalSize;
                                if (callback != null) {
                                    callback.addTotalSize(totalSize);
                                }
                            }
                            if (memoryResults == null || memoryResults.size() == 0) {
                                //缩略图
                                String test = StringDecoder.decode("");

                                // On IOException the cleared list stays in place and message 1 is
                                // still sent, so the merge is not blocked.
                                try {
                                    memoryResults = scanner.getMemoryGarbage(scanType, true, true);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            handler.sendEmptyMessage(1);
                            String test = StringDecoder.decode("");
                        }
                    });
                    TaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            long totalSize = CacheStore.getInstance().getCachedSize(StringDecoder.decode(""));

                            if (CacheStore.getInstance().hasCache(StringDecoder.decode("")) && isCacheFresh() && CacheStore.getInstance().getObbResults() != null && totalSize > 0) {
                                obbResults.addAll(CacheStore.getInstance().getObbResults());
                                String test = StringDecoder.decode("") + totalSize;
                                if (callback != null) {
                                    callback.addTotalSize(totalSize);
                                }
                            }
                            if (obbResults == null || obbResults.size() == 0) {
                                //OBB缓存
                                String test = StringDecoder.decode("");
                                obbResults = scanner.getMediaGarbage(scanType, true);
                            }
                            handler.sendEmptyMessage(2);
                            String test = StringDecoder.decode("");
                        }
                    });
                    TaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            long totalSize = CacheStore.getInstance().getCachedSize(StringDecoder.decode(""));

                            if (CacheStore.getInstance().hasCache(StringDecoder.decode("")) && isCacheFresh() && CacheStore.getInstance().getSecondLevelResults() != null && totalSize > 0) {
                                secondLevelResults.addAll(CacheStore.getInstance().getSecondLevelResults());
                                String test = StringDecoder.decode("") + totalSize;
                                if (callback != null) {
                                    callback.addTotalSize(totalSize);
                                }
                            }
                            if (secondLevelResults == null || secondLevelResults.size() == 0) {
                                // 应用数据
                                String test = StringDecoder.decode("");
                                // From Android O the app-data scan is used, which can throw; on
                                // older versions sizes come from getCacheSizeFromSystem. Either
                                // way message 3 follows.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    try {
                                        secondLevelResults = scanner.getAppDataGarbage(scanType, true);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if (secondLevelResults != null) {
                                        secondLevelResults.size();
                                    }
                                } else {
                                    secondLevelResults = scanner.getCacheSizeFromSystem(scanType, true, false);
                                }
                            }
                            handler.sendEmptyMessage(3);
                            String test = StringDecoder.decode("");
                        }
                    });
                    TaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            long totalSize = CacheStore.getInstance().getCachedSize(StringDecoder.decode(""));
                            if (CacheStore.getInstance().hasCache(StringDecoder.decode("")) && isCacheFresh() && CacheStore.getInstance().getCacheResults() != null && totalSize > 0) {
                                cacheResults.addAll(CacheStore.getInstance().getCacheResults());
                                String test = StringDecoder.decode("") + totalSize;
                                if (callback != null) {
                                    callback.addTotalSize(totalSize);
                                }
                            }
                            if (cacheResults == null || cacheResults.size() == 0) {
                                //缓存清理
                                String test = StringDecoder.decode("");
                                cacheResults = scanner.getAppCacheGarbage(true);
                            }
                            // App-cache completion uses code 9, which sets cacheResultsReady; code
                            // 3 belongs to the app-data task.
                            handler.sendEmptyMessage(9);
                            String test1 = StringDecoder.decode("");
                        }
                    });

                    // The path scan runs here, on the outer task's thread, in parallel with the
                    // five category tasks.
                    long totalSize = CacheStore.getInstance().getCachedSize(StringDecoder.decode(""));

                    // Cached merged groups skip the whole path scan: mergedResults is then
                    // non-empty and message 10 is sent.
                    if (CacheStore.getInstance().hasCache(StringDecoder.decode("")) && isCacheFresh() && CacheStore.getInstance().getMergedResults() != null && totalSize > 0) {
                        mergedResults.addAll(CacheStore.getInstance().getMergedResults());
                        String test = StringDecoder.decode("") + totalSize;
                        if (callback != null) {
                            callback.addTotalSize(totalSize);
                        }
                    }
                    if (mergedResults == null || mergedResults.size() == 0) {

                        String test = StringDecoder.decode("");
                        try {
                            ScanResultLoader scanResultLoader = ScanResultLoader.getInstance();
                            pathItems = scanResultLoader.getPathItems();
                            if (callback != null) {
                                callback.setProgress(pathItems.size());
                            }
                            // Grouping needs both path items and package records; if the records
                            // are missing, message 10 is sent instead.
                            if (pathItems != null && pathItems.size() > 0 && !cancelled) {
                                packageRecords = scanResultLoader.getPackageRecords(); //获取已安装的记录
                                if (packageRecords == null || packageRecords.size() == 0) {
                                    handler.sendEmptyMessage(10);
                                } else {
                                    if (packageRecords != null && packageRecords.size() > 0 && !cancelled) { //已安装的记录合并
                                        int i;
                                        // Resolves each stored path. Empty or ignored results are
                                        // removed with remove(i--) so the loop does not skip the
                                        // next entry, and kept items get the resolved path. When
                                        // the loop ends, i equals the number of items left.
                                        for (i = 0; i < pathItems.size(); i++) {
                                            // 解码路径
                                            String path = PathResolver.resolve(pathItems.get(i).getPath());
                                            if (TextUtils.isEmpty(path)) {
                                                pathItems.remove(i--);
                                                continue;
                                            }
                                            if (GarbageScanner.isIgnoredName(path)) {
                                                pathItems.remove(i--);
                                            } else {
                                                pathItems.get(i).setPath(path);
                                            }
                                        }

                                        if (pathItems != null && pathItems.size() > 0 && !cancelled) {
                                            // 路径列表分成四段并行扫描
                                            final int quarter = pathItems.size() / 4;
                                            final int finalValidPathSize = i;
                                            // Each quarter task posts its entries as msg.obj with
                                            // codes 4 to 7, and those messages are handled in
                                            // order on the handler thread.
                                            TaskRunner.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    List<SecondLevelGarbageInfo> body = scanner.getCustomGarbage(pathItems, 0, quarter, finalValidPathSize);
                                                    Message msg = handler.obtainMessage();
                                                    msg.obj = body;
                                                    msg.what = 4;
                                                    handler.sendMessage(msg);
                                                    String test = StringDecoder.decode("") + System.currentTimeMillis();
                                                }
                                            });
                                            TaskRunner.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    List<SecondLevelGarbageInfo> body = scanner.getCustomGarbage(pathItems, quarter, quarter * 2, quarter);
                                                    Message msg = handler.obtainMessage();
                                                    msg.obj = body;
                                                    msg.what = 5;
                                                    handler.sendMessage(msg);
                                                    String test = StringDecoder.decode("") + System.currentTimeMillis();
                                                }
                                            });
                                            TaskRunner.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    List<SecondLevelGarbageInfo> body = scanner.getCustomGarbage(pathItems, quarter * 2, quarter * 3, quarter);
                                                    Message msg = handler.obtainMessage();
                                                    msg.obj = body;
                                                    msg.what = 6;
                                                    handler.sendMessage(msg);
                                                    String test = StringDecoder.decode("") + System.currentTimeMillis();
                                                }
                                            });
                                            TaskRunner.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    List<SecondLevelGarbageInfo> body = scanner.getCustomGarbage(pathItems, quarter * 3, pathItems.size(), finalValidPathSize);
                                                    Message msg = handler.obtainMessage();
                                                    msg.obj = body;
                                                    msg.what = 7;
                                                    handler.sendMessage(msg);
                                                    String test = StringDecoder.decode("") + System.currentTimeMillis();
                                                }
                                            });
                                        } else {
                                            handler.sendEmptyMessage(8);
                                        }
                                    } else {
                                        handler.sendEmptyMessage(8);
                                    }
                                }
                            } else {
                                handler.sendEmptyMessage(8);
                            }

                        } catch (Exception e) {
                            handler.sendEmptyMessage(8);
                            String test1 = StringDecoder.decode("") + e.toString();
                        }
                    } else {
                        handler.sendEmptyMessage(10);
                    }
                }
            });
        }
    }

}
