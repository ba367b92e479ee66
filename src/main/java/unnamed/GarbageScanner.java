/*
 * Scans an Android device for reclaimable items and returns them as OneLevelGarbageInfo or
 * SecondLevelGarbageInfo entries: memory held by running app processes, APK archives, per-app
 * cache folders, system-reported package sizes, media files and caller-supplied paths. Each scan
 * reads the static GarbageCleaner.cancelled flag at several points and, when it finds the flag
 * set, sets GarbageUtils.stopped and returns either null or whatever it has collected so far.
 * Found sizes are pushed to the optional ProgressListener as they are discovered, so setListener
 * must be called before a scan for progress to be reported. getMemoryGarbage picks one of three
 * process sources by API level. getApkGarbage combines a content-resolver query with a directory
 * walk through getApkFilesGarbage, scanApkFiles and parseApkFile.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.RequiresApi;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Holds no scan results between calls. Each public scan builds a new list, and the only state it
 * keeps is the reflected method, the constructor's context and the listener.
 */
public class GarbageScanner {

    /**
     * Reassigned on every getCacheSizeFromSystem call that gets past the system-app filter.
     * Nothing else reads it, so it only keeps the latest lookup.
     */
    public Method statsMethod;

    /**
     * Used for comparing against the scanner's own package name in getMemoryGarbage, for passing
     * on to the process scans, and for SystemUtils.isAppInstalled in getApkGarbage. Most other
     * lookups use the AppHolder context instead.
     */
    public Context context;

    /**
     * May stay null. Every report is wrapped in a null check, so a scanner with no listener still
     * returns its lists and simply reports nothing.
     */
    public ProgressListener listener;

    /**
     * Bootstrap.init runs again each time a scanner is constructed, before any scan method can be
     * called on it.
     */
    public GarbageScanner(Context context) {
        this.context = context;
        Bootstrap.init();
    }

    /**
     * Returns true only for non-empty names that contain the first decoded marker. After that
     * there are two routes: a name that also contains the second marker passes only if it contains
     * one of eight further markers, and a name without the second marker passes if it contains the
     * last marker. Null and empty input return false.
     */
    public static boolean isIgnoredName(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Lower-casing first makes every marker test case-insensitive, as long as the decoded
        // markers are themselves lower case.
        String lowerCase = str.toLowerCase();
        if (!lowerCase.contains(StringDecoder.decode(""))) {
            return false;
        }
        // When this branch is taken its result is final, so the last marker test below is reached
        // only by names that lack this marker.
        if (lowerCase.contains(StringDecoder.decode(""))) {
            return lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode(""));
        }
        if (lowerCase.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when isChecked is set and a cancel is already pending, and also if reading the
     * flag throws. This method requires API 26 because of StorageStatsManager.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public List<SecondLevelGarbageInfo> getAppDataGarbage(int min, boolean isChecked) throws IOException, PackageManager.NameNotFoundException {
        StringDecoder.decode("");
        System.currentTimeMillis();

        try {
            // isChecked makes the scan respect cancellation. With it false, the flag is ignored at
            // this point.
            if (isChecked && GarbageCleaner.cancelled) {
                GarbageUtils.stopped = true;
                return null;
            }
        } catch (Exception e) {
            String str = StringDecoder.decode("") + e;
            return null;
        }

        List<SecondLevelGarbageInfo> resultList = new ArrayList<>();
        StorageStatsManager storageStatsManager = (StorageStatsManager) AppHolder.getInstance()
                .getContext().getSystemService(StringDecoder.decode(""));
        StorageManager storageManager = (StorageManager) AppHolder.getInstance().getContext()
                .getSystemService(StringDecoder.decode(""));
        List<ApplicationInfo> list = AppHolder.getInstance().getContext()
                .getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo info : list) {
            if (isChecked && !GarbageCleaner.cancelled) {
                System.currentTimeMillis();
            }
        }

        StringDecoder.decode("");

        return resultList;
    }


    /**
     * Builds one TYPE_MEMORY entry per distinct package that has a running service, sized by the
     * PSS of the first service process seen for it. Cancellation before the main loop returns
     * null, while cancellation inside the loop returns the entries built so far. Any exception,
     * including a package that PackageManager cannot resolve, makes the whole method return null.
     * The checkIgnore and min arguments are not read.
     */
    public List<OneLevelGarbageInfo> getRunningServiceGarbage(Context context, int min, Boolean checkIgnore, boolean callback) {
        if (callback && GarbageCleaner.cancelled) {
            GarbageUtils.stopped = true;
            return null;
        }
        try {
            // Integer.MAX_VALUE asks ActivityManager for every running service rather than a
            // capped number.
            List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) context.getSystemService(StringDecoder.decode(""))).getRunningServices(Integer.MAX_VALUE);

            // 过滤掉系统进程
            for (int j = 0; j < runningServices.size(); j++) {
                // Decrementing j after remove keeps the index on the element that slid into the
                // removed slot, so consecutive low-uid entries are all dropped.
                if (runningServices.get(j).uid <= 10010) {
                    runningServices.remove(j);
                    j--;
                }
            }
            if (callback && GarbageCleaner.cancelled) {
                GarbageUtils.stopped = true;
                return null;
            }


            ArrayList<ProcessEntry> arrayList = new ArrayList<>();
            // Copies each service into a ProcessEntry holding a normalised package name, its pid
            // and its uid, so the duplicate pass and the memory lookup work on one shape.
            for (int k = 0; k < runningServices.size(); k++) {
                String packageName = runningServices.get(k).service.getPackageName();
                int indexOf = packageName.indexOf(StringDecoder.decode(""));
                ProcessEntry processEntry = new ProcessEntry();
                // The name is cut only when the decoded separator occurs after position 0. A
                // result of -1 (not found) or 0 keeps the full name.
                if (indexOf > 0) {
                    processEntry.setPackageName(runningServices.get(k).service.getPackageName().substring(0, indexOf));
                } else {
                    processEntry.setPackageName(runningServices.get(k).service.getPackageName());
                }
                processEntry.setPid(runningServices.get(k).pid);
                processEntry.setUid(runningServices.get(k).uid);
                arrayList.add(processEntry);
            }

            // 过滤重复进程包名的残留
            for (int size = 0; size < arrayList.size(); size++) {
                // Scanning from the end downward means removing index j shifts only elements that
                // have already been checked, so no candidate is skipped.
                int j = arrayList.size() - 1;
                while (j > size) {
                    if (arrayList.get(size).getPackageName().equals(arrayList.get(j).getPackageName())) {
                        arrayList.remove(j);
                    }
                    j--;
                }
            }
            if (callback && GarbageCleaner.cancelled) {
                GarbageUtils.stopped = true;
                return null;
            }
            PackageManager packageManager = context.getPackageManager();
            ArrayList<OneLevelGarbageInfo> processList = new ArrayList<>();
            for (ProcessEntry next : arrayList) {
                if (callback && GarbageCleaner.cancelled) {
                    GarbageUtils.stopped = true;
                    break;
                }

                OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                String packageName = next.getPackageName();
                // Skips null names, names containing any of four decoded markers, and the host
                // app's own package, so the scanner never lists itself.
                if (packageName == null || packageName.contains(StringDecoder.decode("")) || packageName.contains(StringDecoder.decode("")) || packageName.contains(StringDecoder.decode("")) || packageName.contains(StringDecoder.decode("")) || packageName.equals(AppHolder.getInstance().getContext().getPackageName())) {
                    continue;
                }
                // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes. For example,
                // 2048 kB becomes 2,097,152 bytes.
                long memory = SystemUtils.getActivityManager().getProcessMemoryInfo(new int[]{next.getPid()})[0].getTotalPss() * 1024;
                // A process that reports zero PSS is left out of the result and is not reported to
                // the listener.
                if (memory == 0) {
                    continue;
                }
                if (callback && GarbageCleaner.cancelled) {
                    GarbageUtils.stopped = true;
                    break;
                }
                // Every memory entry starts fully checked. That is why addCheckedSize below
                // receives the same amount as addTotalSize.
                oneLevelGarbageInfo.setAllChecked(true);
                oneLevelGarbageInfo.setAppPackageName(packageName);
                oneLevelGarbageInfo.setPid(next.getPid());
                oneLevelGarbageInfo.setTotalSize(memory);
                // Throws NameNotFoundException for a package that is not installed. The outer
                // catch then turns the whole scan into null.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                if (callback && GarbageCleaner.cancelled) {
                    GarbageUtils.stopped = true;
                    break;
                }
                oneLevelGarbageInfo.setAppGarbageName(applicationInfo.loadLabel(packageManager).toString());
                oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_MEMORY);
                oneLevelGarbageInfo.setAppPackageName(packageName);
                oneLevelGarbageInfo.setDescp(StringDecoder.decode(""));
                // Copying the listener into a local variable means one field read is used for both
                // the null check and the first call.
                ProgressListener progressListener = listener;
                if (progressListener != null) {
                    progressListener.addTotalSize(memory);
                    if (oneLevelGarbageInfo.isAllChecked()) {
                        listener.addCheckedSize(memory);
                    }
                }

                processList.add(oneLevelGarbageInfo);
            }
            return processList;
        } catch (Exception e) {

            return null;
        }
    }

    /**
     * Lists APK archives found through a content-resolver query and then appends those found by
     * walking the paths from getScanPaths. It returns null on a pending cancel (when isChecked is
     * set) and when the resolver, URI or MIME type is unavailable. Once the query stage has
     * started, cancellation only ends that stage early, and the directory walk still runs and
     * checks the flag itself.
     */
    public List<OneLevelGarbageInfo> getApkGarbage(int min, boolean isChecked) {
        try {
            if (isChecked && GarbageCleaner.cancelled) {
                GarbageUtils.stopped = true;
                return null;
            }
        } catch (Exception e) {
            StringDecoder.decode("");
            return null;
        }

        List<OneLevelGarbageInfo> infoList = new ArrayList<>();
        // The MIME type comes from MimeTypeMap for a decoded extension. If the map has no mapping
        // it is null, and the method returns null just below.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringDecoder.decode(""));

        StringDecoder.decode("");
        ContentResolver contentResolver = AppHolder.getInstance().getContext().getContentResolver();
        Uri parse = Uri.parse(StringDecoder.decode(""));

        if (contentResolver == null || parse == null || mimeTypeFromExtension == null) {
            return null;
        }
        // The query uses two decoded columns. Column 0 is read as a file path further down. The
        // single selection argument is the MIME type found above.
        Cursor query = contentResolver.query(parse, new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, StringDecoder.decode(""), new String[]{mimeTypeFromExtension}, null);
        if (query != null) {
            // When the MIME-type query returns no rows, it is closed and replaced by a second
            // query whose selection argument is another decoded value, so a single cursor goes on
            // to the loop.
            if (!query.moveToFirst()) {
                query.close();
                query = contentResolver.query(parse, new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, StringDecoder.decode(""), new String[]{StringDecoder.decode("")}, null);
            }
            if (query != null) {
                StringDecoder.decode("");
                if (query.moveToFirst()) {
                    do {
                        if (isChecked && GarbageCleaner.cancelled) {
                            GarbageUtils.stopped = true;
                            break;
                        }
                        // Each row is treated as a file on disk. Its size comes from File.length,
                        // not from the cursor, so a stale row for a deleted file gives length 0
                        // and is skipped by the check below.
                        String apkPath = query.getString(0);
                        long length = new File(apkPath).length();
                        // Requires the file both to exist and to be non-empty. A zero-byte archive
                        // is never listed.
                        if (new File(apkPath).exists() && length != 0) {
                            OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                            oneLevelGarbageInfo.setAllChecked(true);
                            oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_APK);
                            oneLevelGarbageInfo.setTotalSize(length);
                            oneLevelGarbageInfo.setGarbageCatalog(apkPath);
                            // The storage root is the external storage directory when SystemUtils
                            // reports it available, and otherwise the app's private files
                            // directory. A path must contain this root or one of two decoded
                            // markers to be listed.
                            String absolutePath = SystemUtils.isExternalStorageAvailable() ? Environment.getExternalStorageDirectory().getAbsolutePath() : AppHolder.getInstance().getContext().getFilesDir().getAbsolutePath();
                            if (apkPath.contains(absolutePath) || apkPath.contains(StringDecoder.decode("")) || apkPath.contains(StringDecoder.decode(""))) {
                                // getPackageArchiveInfo returns null for an archive that
                                // PackageManager cannot parse. That choice decides between naming
                                // the entry by file name and naming it by its application label.
                                PackageInfo packageArchiveInfo = AppHolder.getInstance().getContext().getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                                if (packageArchiveInfo == null) {
                                    if (isChecked && GarbageCleaner.cancelled) {
                                        GarbageUtils.stopped = true;
                                        break;
                                    }
                                    // Takes the text after the last decoded separator as the
                                    // display name. If the separator is missing, lastIndexOf gives
                                    // -1 and the +1 keeps the whole path.
                                    oneLevelGarbageInfo.setAppGarbageName(apkPath.substring(apkPath.lastIndexOf(StringDecoder.decode("")) + 1));
                                    // Only names with the first marker whose path lacks the second
                                    // marker get a description and are reported to the listener.
                                    // The entry is still added to infoList below either way.
                                    if (oneLevelGarbageInfo.getAppGarbageName().contains(StringDecoder.decode("")) && !oneLevelGarbageInfo.getGarbageCatalog().contains(StringDecoder.decode(""))) {
                                        oneLevelGarbageInfo.setAllChecked(true);
                                        ProgressListener progressListener = listener;
                                        if (progressListener != null) {
                                            progressListener.onPathChanged(apkPath);
                                            listener.addTotalSize(length);
                                            if (oneLevelGarbageInfo.isAllChecked()) {
                                                listener.addCheckedSize(length);
                                            }
                                        }

                                        oneLevelGarbageInfo.setDescp(StringDecoder.decode(""));
                                    }
                                } else {
                                    if (isChecked && GarbageCleaner.cancelled) {
                                        GarbageUtils.stopped = true;
                                        break;
                                    }
                                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                                    // Setting sourceDir and publicSourceDir to the archive path
                                    // lets getApplicationLabel load the label from the archive's
                                    // own resources, since the package is not necessarily
                                    // installed.
                                    applicationInfo.sourceDir = apkPath;
                                    applicationInfo.publicSourceDir = apkPath;

                                    oneLevelGarbageInfo.setAppPackageName(packageArchiveInfo.packageName);
                                    oneLevelGarbageInfo.setVersionName(packageArchiveInfo.versionName);
                                    oneLevelGarbageInfo.setVersionCode(packageArchiveInfo.versionCode);
                                    oneLevelGarbageInfo.setAppGarbageName(AppHolder.getInstance().getContext().getPackageManager().getApplicationLabel(packageArchiveInfo.applicationInfo).toString());
                                    // The installed and uninstalled cases differ only in
                                    // description and GarbageType. Both are pre-checked.
                                    if (SystemUtils.isAppInstalled(this.context, packageArchiveInfo.packageName)) {
                                        oneLevelGarbageInfo.setDescp(StringDecoder.decode(""));
                                        oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_APK_INSTALLED);
                                        oneLevelGarbageInfo.setAllChecked(true);
                                    } else {
                                        oneLevelGarbageInfo.setDescp(StringDecoder.decode(""));
                                        oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_APK_UNINSTALLED);
                                        oneLevelGarbageInfo.setAllChecked(true);
                                    }
                                    ProgressListener progressListener = listener;
                                    if (progressListener != null) {
                                        progressListener.onPathChanged(apkPath);
                                        listener.addTotalSize(length);
                                        if (oneLevelGarbageInfo.isAllChecked()) {
                                            listener.addCheckedSize(length);
                                        }
                                    }

                                }

                                // Any row that passed the storage-root test is added here, whether
                                // or not the archive could be parsed.
                                infoList.add(oneLevelGarbageInfo);
                            }
                        }
                    } while (query.moveToNext());
                }

                // The cursor is closed after the loop, including after a cancellation break,
                // before the directory walk starts.
                query.close();
            }
        }
        StringDecoder.decode("");

        // Results of the directory walk are appended after the query results without any merging
        // by path.
        infoList.addAll(getApkFilesGarbage());
        return infoList;
    }

    /**
     * Returns TYPE_MEMORY entries for running app processes. On API 24 and later it delegates to
     * getRunningServiceGarbage, on API 20 to 23 to getProcessGarbage, and below that it reads
     * ActivityManager's process list itself. isChecked is passed on as the delegates' second flag,
     * and isCallback decides whether cancellation is honoured.
     */
    public List<OneLevelGarbageInfo> getMemoryGarbage(int min, boolean isChecked, boolean isCallback) throws IOException {
        ArrayList<OneLevelGarbageInfo> memList = new ArrayList<>();
        // A pending cancel returns null, but an exception while reading the flag returns the empty
        // list instead.
        if (isCallback) {
            try {
                if (GarbageCleaner.cancelled) {
                    GarbageUtils.stopped = true;
                    return null;
                }
            } catch (Exception e) {
                return memList;
            }
        }
        // Entries are keyed by normalised package name, so several processes of one app merge into
        // a single entry whose sizes add up.
        HashMap<String, OneLevelGarbageInfo> memoryHashMap = new HashMap<>();

        // Version checks run from newest to oldest, so exactly one source is used and the inline
        // scan below runs only on API levels below 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getRunningServiceGarbage(this.context, min, isChecked, isCallback);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return getProcessGarbage(this.context, min, isChecked, isCallback);
        }

        List<ActivityManager.RunningAppProcessInfo> processes = SystemUtils.getActivityManager().getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processes) {
            if (isCallback && GarbageCleaner.cancelled) {
                GarbageUtils.stopped = true;
                break;
            }

            int processId = runningAppProcessInfo.pid;
            int processUid = runningAppProcessInfo.uid;
            // Only processes with a uid above 10010 are considered. Lower uids are skipped without
            // any further lookup.
            if (processUid > 10010) {
                String processName = runningAppProcessInfo.processName;
                try {
                    // The process name is cut twice: at the first decoded separator, and again at
                    // a second separator when that one occurs after position 0. The package lookup
                    // below then uses the shortened name.
                    if (processName.contains(StringDecoder.decode(""))) {
                        processName = processName.subSequence(0, processName.indexOf(StringDecoder.decode(""))).toString();
                    }
                    int index = processName.indexOf(StringDecoder.decode(""));
                    if (index > 0) {
                        processName = processName.substring(0, index);
                    }

                    if (processName == null) {
                        continue;
                    }

                    // Throws NameNotFoundException when the trimmed name is not an installed
                    // package. The per-process catch logs it and moves on to the next process.
                    ApplicationInfo applicationInfo = AppHolder.getInstance().getContext().getPackageManager().getPackageInfo(processName, 0).applicationInfo;
                    PackageManager packageManager = AppHolder.getInstance().getContext().getPackageManager();
                    CharSequence applicationLabel = applicationInfo.loadLabel(packageManager);
                    // Skips processes whose importance value is below 200, the platform's
                    // IMPORTANCE_VISIBLE, which includes foreground processes at 100. Only
                    // processes that are visible or less important are counted.
                    if (runningAppProcessInfo.importance < 200) {
                        continue;
                    }
                    if (processName.equals(this.context.getPackageName())) {
                        continue;
                    }
                    // Excludes names containing any of four decoded markers. The two equality
                    // checks around this line keep the scanner's own package out, through both
                    // contexts.
                    if (processName.contains(StringDecoder.decode("")) || processName.contains(StringDecoder.decode("")) || processName.contains(StringDecoder.decode("")) || processName.contains(StringDecoder.decode(""))) {
                        continue;
                    }
                    if (processName.equals(AppHolder.getInstance().getContext().getPackageName())) {
                        continue;
                    }
                    if (isCallback && GarbageCleaner.cancelled) {
                        GarbageUtils.stopped = true;
                        break;
                    }
                    // PSS is converted from kilobytes to bytes, as in the other process scans.
                    long memory = SystemUtils.getActivityManager().getProcessMemoryInfo(new int[]{processId})[0].getTotalPss() * 1024;
                    OneLevelGarbageInfo memoryGarbageInfo;
                    // Second and later processes of a package add their PSS to the existing entry.
                    // For example, 10 MB and 5 MB processes give one 15 MB entry.
                    if (memoryHashMap.containsKey(processName)) {
                        memoryGarbageInfo = memoryHashMap.get(processName);
                        memoryGarbageInfo.setTotalSize(memoryGarbageInfo.getTotalSize() + memory);
                    } else {

                        memoryGarbageInfo = new OneLevelGarbageInfo();
                        memoryGarbageInfo.setAppGarbageName(applicationLabel.toString().trim());
                        memoryGarbageInfo.setAppPackageName(processName);
                        memoryGarbageInfo.setGarbageType(GarbageType.TYPE_MEMORY);
                        memoryGarbageInfo.setDescp(StringDecoder.decode(""));
                        memoryGarbageInfo.setTotalSize(memory);
                        memoryHashMap.put(processName, memoryGarbageInfo);
                    }
                    // The pid is overwritten on each merge, so a merged entry carries the pid of
                    // the last process seen for that package.
                    memoryGarbageInfo.setPid(processId);
                    memoryGarbageInfo.setAllChecked(true);
                    // Each process's own PSS is reported as soon as it is read, so the listener
                    // totals match the sum of the merged entry sizes.
                    if (this.listener != null) {
                        this.listener.addTotalSize(memory);
                        if (memoryGarbageInfo.isAllChecked()) {

                            this.listener.addCheckedSize(memory);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Entries whose summed size is 0 are dropped here. HashMap iteration order means the
        // result has no particular order.
        for (String key : memoryHashMap.keySet()) {
            OneLevelGarbageInfo oneLevelGarbageInfo = memoryHashMap.get(key);
            if (oneLevelGarbageInfo.getTotalSize() != 0) {
                memList.add(oneLevelGarbageInfo);
            }
        }
        return memList;
    }

    /**
     * Lists memory used by app processes returned by AndroidProcesses.getRunningAppProcesses. It
     * filters by uid, normalises and de-duplicates package names, and keeps only names that match
     * an installed application's processName. It returns null on an early cancel or when no
     * processes are returned, and returns the partial list when it is cancelled in the loop. The
     * min and isChecked arguments are not read.
     */
    public final List<OneLevelGarbageInfo> getProcessGarbage(Context context, int min, boolean isChecked, boolean isCallback) throws IOException {
        try {
            if (isCallback && GarbageCleaner.cancelled) {
                GarbageUtils.stopped = true;
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        ArrayList<OneLevelGarbageInfo> resultList = new ArrayList<>();
        List<AndroidAppProcess> arrayList = AndroidProcesses.getRunningAppProcesses();
        // An empty process list returns null rather than an empty list, so callers must handle
        // null even when nothing was cancelled.
        if (arrayList.isEmpty()) {
            return null;
        }
        // Same in-place low-uid removal as in the service scan. Decrementing j re-examines the
        // element that moved into the removed slot.
        for (int j = 0; j < arrayList.size(); j++) {
            if (arrayList.get(j).uid <= 10010) {

                arrayList.remove(j);
                j--;
            }
        }
        if (isCallback && GarbageCleaner.cancelled) {
            GarbageUtils.stopped = true;
            return null;
        }
        // Package names are cut at a decoded separator found after position 0, as in
        // getRunningServiceGarbage, before de-duplication.
        ArrayList<ProcessEntry> processEntries = new ArrayList<>();
        for (int k = 0; k < arrayList.size(); k++) {
            String packageName = arrayList.get(k).getPackageName();
            int indexOf = packageName.indexOf(StringDecoder.decode(""));
            ProcessEntry processEntry = new ProcessEntry();
            if (indexOf > 0) {
                processEntry.setPackageName(arrayList.get(k).getPackageName().substring(0, indexOf));
            } else {
                processEntry.setPackageName(arrayList.get(k).getPackageName());
            }
            processEntry.setPid(arrayList.get(k).pid);
            processEntry.setUid(arrayList.get(k).uid);
            processEntries.add(processEntry);
        }

        // Keeps only the first entry for each package name, so the pid used below belongs to the
        // first process of that package in the list.
        for (int i = 0; i < processEntries.size(); i++) {
            for (int j = processEntries.size() - 1; j > i; j--) {
                if (processEntries.get(i).getPackageName().equals(processEntries.get(j).getPackageName())) {
                    processEntries.remove(j);
                }
            }
        }
        if (isCallback && GarbageCleaner.cancelled) {
            GarbageUtils.stopped = true;
            return null;
        }
        // The installed-application list is fetched once, outside the loop, and searched linearly
        // for each process entry.
        List<ApplicationInfo> list = AppHolder.getInstance().getContext().getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ProcessEntry next : processEntries) {
            if (isCallback && GarbageCleaner.cancelled) {
                GarbageUtils.stopped = true;
                break;
            }

            ApplicationInfo appInfo = null;
            // Matches on ApplicationInfo.processName, not packageName. If several applications
            // match, the last one in the list wins. An entry with no match is skipped.
            if (!(list == null || TextUtils.isEmpty(next.getPackageName()))) {
                for (ApplicationInfo applicationInfo : list) {
                    if (next.getPackageName().equals(applicationInfo.processName)) {

                        appInfo = applicationInfo;
                    }
                }
            }
            // Besides the application match, this also excludes names with any of four decoded
            // markers and the host app's own package.
            if (appInfo != null && !next.getPackageName().contains(StringDecoder.decode("")) && !next.getPackageName().contains(StringDecoder.decode("")) && !next.getPackageName().contains(StringDecoder.decode("")) && !next.getPackageName().contains(StringDecoder.decode("")) && !next.getPackageName().equals(AppHolder.getInstance().getContext().getPackageName())) {
                // Zero PSS skips the process silently. Non-zero PSS is in bytes after the ×1024
                // conversion.
                long memory = SystemUtils.getActivityManager().getProcessMemoryInfo(new int[]{next.getPid()})[0].getTotalPss() * 1024;
                if (memory != 0) {
                    // Cancellation is checked twice around building the entry. Either check sets
                    // GarbageUtils.stopped and ends the loop, and the entries collected so far are
                    // returned.
                    if (!isCallback || !GarbageCleaner.cancelled) {

                        OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                        oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_MEMORY);
                        oneLevelGarbageInfo.setAppPackageName(appInfo.packageName);
                        oneLevelGarbageInfo.setAllChecked(true);
                        oneLevelGarbageInfo.setAppGarbageName(appInfo.loadLabel(AppHolder.getInstance().getContext().getPackageManager()).toString());
                        oneLevelGarbageInfo.setPid(next.getPid());
                        oneLevelGarbageInfo.setTotalSize(memory);
                        if (!isCallback || !GarbageCleaner.cancelled) {
                            if (this.listener != null) {
                                this.listener.addTotalSize(memory);
                                if (oneLevelGarbageInfo.isAllChecked()) {

                                    this.listener.addCheckedSize(memory);
                                }
                            }

                            resultList.add(oneLevelGarbageInfo);
                        } else {
                            GarbageUtils.stopped = true;
                            break;
                        }
                    } else {
                        GarbageUtils.stopped = true;
                        break;
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Walks each relative path from getScanPaths under the external storage root and collects APK
     * entries through scanApkFiles. A cancel between paths ends the walk and keeps what was found.
     * The result is never null.
     */
    public List<OneLevelGarbageInfo> getApkFilesGarbage() {
        ArrayList<OneLevelGarbageInfo> apkGarbageList = new ArrayList<>();
        List<String> path = getScanPaths();
        if (path != null && path.size() > 0) {
            for (String apkPath : path) {
                if (GarbageCleaner.cancelled) {
                    GarbageUtils.stopped = true;
                    break;
                }
                // The relative path is joined to the storage root by plain string concatenation,
                // so it has to start with a path separator to form a valid child path.
                File file = new File(Environment.getExternalStorageDirectory() + apkPath);
                // Paths that do not exist are passed over without adding anything.
                if (!file.exists()) {

                    String str = StringDecoder.decode("") + apkPath;

                } else {

                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(apkPath);

                    scanApkFiles(file, apkGarbageList);
                }
            }
        }
        return apkGarbageList;
    }

    /**
     * Depth-first recursive walk that appends a parsed entry for every regular file whose absolute
     * path ends with the decoded suffix. A null listFiles result (an unreadable directory or a
     * non-directory) ends that branch, and a pending cancel returns at once from every level.
     */
    public final void scanApkFiles(File scanDir, List<OneLevelGarbageInfo> resultList) {
        File[] fileArray = scanDir.listFiles();
        if (fileArray != null) {
            for (File tempFile : fileArray) {
                if (tempFile != null) {
                    if (GarbageCleaner.cancelled) {

                        GarbageUtils.stopped = true;
                        return;
                    }
                    // Subdirectories are walked before later siblings, so results follow directory
                    // order depth-first.
                    if (tempFile.isDirectory()) {

                        scanApkFiles(tempFile, resultList);
                    } else if (tempFile.exists() && !tempFile.isDirectory() && tempFile.getAbsolutePath().endsWith(StringDecoder.decode(""))) {
                        try {

                            // parseApkFile catches its own exceptions, so this catch only handles
                            // failures outside that method.
                            resultList.add(parseApkFile(tempFile));
                        } catch (Exception exception) {

                            exception.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Always returns an entry, even when parsing fails. The size and path are set first, so an
     * exception afterwards leaves an entry with only those fields filled in.
     */
    public final OneLevelGarbageInfo parseApkFile(File apkFile) {
        OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
        try {

            oneLevelGarbageInfo.setTotalSize(apkFile.length());
            oneLevelGarbageInfo.setGarbageCatalog(apkFile.getAbsolutePath());
            // A parsable archive takes the labelled route below. A null result means
            // PackageManager could not read the file as a package.
            PackageInfo packageArchiveInfo = AppHolder.getInstance().getContext().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            if (packageArchiveInfo != null) {

                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                // Points the ApplicationInfo at the archive so that getApplicationLabel can read
                // the label from the uninstalled file.
                applicationInfo.sourceDir = apkFile.getAbsolutePath();
                applicationInfo.publicSourceDir = apkFile.getAbsolutePath();


                oneLevelGarbageInfo.setAppPackageName(packageArchiveInfo.packageName);
                oneLevelGarbageInfo.setVersionName(packageArchiveInfo.versionName);
                oneLevelGarbageInfo.setVersionCode(packageArchiveInfo.versionCode);
                oneLevelGarbageInfo.setAppGarbageName(AppHolder.getInstance().getContext().getPackageManager().getApplicationLabel(packageArchiveInfo.applicationInfo).toString());
                if (SystemUtils.isAppInstalled(AppHolder.getInstance().getContext(), packageArchiveInfo.packageName)) {
                    oneLevelGarbageInfo.setDescp(StringDecoder.decode(""));
                    oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_APK_INSTALLED);
                    oneLevelGarbageInfo.setAllChecked(true);
                } else {
                    oneLevelGarbageInfo.setDescp(StringDecoder.decode(""));
                    oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_APK_UNINSTALLED);
                    oneLevelGarbageInfo.setAllChecked(true);
                }
            } else {

                // An unparsable archive is named after the text following the last decoded
                // separator and tagged TYPE_APK_INSTALLED.
                oneLevelGarbageInfo.setAppGarbageName(apkFile.getAbsolutePath().substring(apkFile.getAbsolutePath().lastIndexOf(StringDecoder.decode("")) + 1));
                oneLevelGarbageInfo.setAllChecked(true);
                oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_APK_INSTALLED);
                oneLevelGarbageInfo.setDescp(StringDecoder.decode(""));
            }

        } catch (Exception e) {

        }
        return oneLevelGarbageInfo;
    }

    /**
     * Returns a new list on each call with two fixed decoded relative paths, which
     * getApkFilesGarbage resolves against external storage.
     */
    public final List<String> getScanPaths() {
        List<String> apkList = new ArrayList<>();
        apkList.add(StringDecoder.decode(""));
        apkList.add(StringDecoder.decode(""));
        return apkList;
    }

    /**
     * Replaces any earlier listener. Passing null turns reporting off for later scans.
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one TYPE_CACHE entry per installed package whose cache folder under external storage
     * holds at least one file with a non-zero total size. Cancellation returns the partial list,
     * not null. If reading the storage root or the package list throws, the result is empty.
     */
    public List<OneLevelGarbageInfo> getAppCacheGarbage(boolean checkCancel) {
        ArrayList<OneLevelGarbageInfo> resultList = new ArrayList<>();
        String cacheRoot = "";
        List<PackageInfo> packageInfos = null;
        try {
            // cacheRoot ends with a decoded segment. The per-package folder is cacheRoot +
            // packageName + a decoded suffix.
            cacheRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("");
            packageInfos = AppHolder.getInstance().getContext().getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
        }
        // A null or empty package list skips the loop and gives an empty list.
        if (packageInfos != null && packageInfos.size() != 0) {
            for (PackageInfo packageInfo : packageInfos) {
                if (checkCancel && GarbageCleaner.cancelled) {
                    GarbageUtils.stopped = true;
                    return resultList;
                }
                // Packages with empty names or names equal to either of two decoded values are
                // skipped before any folder lookup.
                if (!TextUtils.isEmpty(packageInfo.packageName)
                        && !StringDecoder.decode("").equals(packageInfo.packageName)
                        && !StringDecoder.decode("").equals(packageInfo.packageName)) {
                    // Only this ScanFile is examined. The one on the next line is built from the
                    // same expression and not kept.
                    ScanFile cacheDir = new ScanFile(cacheRoot + packageInfo.packageName + StringDecoder.decode(""));
                    new ScanFile(cacheRoot + packageInfo.packageName + StringDecoder.decode(""));
                    OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                    oneLevelGarbageInfo.setAllChecked(true);
                    GarbageType type = GarbageType.TYPE_CACHE;
                    oneLevelGarbageInfo.setGarbageType(type);
                    oneLevelGarbageInfo.setAppPackageName(packageInfo.packageName);
                    String appName = packageInfo.applicationInfo.loadLabel(AppHolder.getInstance().getContext().getPackageManager()).toString();
                    oneLevelGarbageInfo.setAppGarbageName(appName);
                    if (checkCancel && GarbageCleaner.cancelled) {
                        GarbageUtils.stopped = true;
                        return resultList;
                    }
                    // Scans the folder only if it is a directory and the lower-cased package name
                    // lacks a decoded marker.
                    if (cacheDir.isFolder() && !packageInfo.packageName.toLowerCase().contains(StringDecoder.decode(""))) {
                        SecondLevelGarbageInfo secondLevelGarbageInfo = GarbageUtils.collectGarbage(cacheDir, false);
                        // A folder counts only when collectGarbage finds at least one file and a
                        // size above 0. An empty folder, or one holding only zero-byte files, adds
                        // nothing.
                        if (secondLevelGarbageInfo.getFilesCount() > 0 && secondLevelGarbageInfo.getGarbageSize() > 0) {
                            secondLevelGarbageInfo.setFilecatalog(cacheDir.getFullPath());
                            secondLevelGarbageInfo.setChecked(true);
                            secondLevelGarbageInfo.setAppGarbageName(appName);
                            secondLevelGarbageInfo.setGarbageName(StringDecoder.decode(""));
                            secondLevelGarbageInfo.setPackageName(packageInfo.packageName);
                            secondLevelGarbageInfo.setGarbageType(type);
                            oneLevelGarbageInfo.addSecondGarbage(secondLevelGarbageInfo);
                            // The parent's size grows by each child added. Since at most one child
                            // is added, it equals that child's size.
                            oneLevelGarbageInfo.setTotalSize(oneLevelGarbageInfo.getTotalSize() + secondLevelGarbageInfo.getGarbageSize());
                            ProgressListener progressListener = listener;
                            if (progressListener != null) {
                                progressListener.addTotalSize(secondLevelGarbageInfo.getGarbageSize());
                                if (secondLevelGarbageInfo.isChecked()) {
                                    listener.addCheckedSize(secondLevelGarbageInfo.getGarbageSize());
                                }
                            }
                        }
                    }
                    // Packages with no qualifying child are left out, so every returned entry has
                    // at least one second-level item.
                    if (oneLevelGarbageInfo.getSubGarbages() != null && oneLevelGarbageInfo.getSubGarbages().size() > 0) {
                        resultList.add(oneLevelGarbageInfo);
                    }
                }
            }
            return resultList;
        }
        return resultList;
    }

    /**
     * Asks PackageManager, through a reflected method, for each non-system app's stats and returns
     * TYPE_APP_CACHE_IN_SYSTEM items sorted largest first. Item sizes are cache plus external
     * cache, and data and code sizes are added when isCallback is set. Each query is made
     * synchronous with a CountDownLatch. Any exception, an empty app list or a cancel seen before
     * the loop gives null.
     */
    public List<SecondLevelGarbageInfo> getCacheSizeFromSystem(int min, boolean isChecked, boolean isCallback) {
        ArrayList<SecondLevelGarbageInfo> secondLevelGarbageInfoList;

        if (isChecked && GarbageCleaner.cancelled) {
            GarbageUtils.stopped = true;
            return null;
        }

        try {

            // GET_META_DATA is used both here and in the name lookup inside the callback.
            List<ApplicationInfo> list = AppHolder.getInstance().getContext().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            ArrayList<SecondLevelGarbageInfo> arrayList = new ArrayList<>();

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Bit 1 is ApplicationInfo.FLAG_SYSTEM. Decrementing i after removal keeps the
                    // index on the element that slid down, so runs of system apps are all removed.
                    if ((list.get(i).flags & 1) > 0) {
                        // 出去系统应用
                        list.remove(i);
                        i--;
                    }
                }
                // This cancel check does not depend on isChecked, unlike the checks before and
                // inside the loop.
                if (GarbageCleaner.cancelled) {
                    GarbageUtils.stopped = true;
                    secondLevelGarbageInfoList = null;
                } else {

                    // package size query looked up on the PackageManager by reflection
                    statsMethod = AppHolder.getInstance().getContext().getPackageManager().getClass().getMethod(StringDecoder.decode(""), new Class[]{String.class, PackageStatsApi.class});
                    // Packages are queried one at a time, in the order left after filtering.
                    for (ApplicationInfo applicationInfo : list) {
                        // A new latch with count 1 is made per package. The callback counts it
                        // down exactly once on every path, which releases the await below.
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        if (isChecked && GarbageCleaner.cancelled) {

                            GarbageUtils.stopped = true;
                            break;
                        }
                        // The reflected method takes the package name and a PackageStatsApi
                        // callback. It is invoked on the app's PackageManager instance, and the
                        // result arrives through onStatsCompleted.
                        statsMethod.invoke(AppHolder.getInstance().getContext().getPackageManager(), applicationInfo.packageName, new PackageStatsApi.StatsCallback() {
                            @Override
                            public void onStatsCompleted(PackageStats packageStats, boolean succeeded) {
                                String str = StringDecoder.decode("") + succeeded;

                                // Results are used unless the stats succeeded while a cancel is
                                // pending. In that case the callback only sets
                                // GarbageUtils.stopped and releases the latch.
                                if (!succeeded || !GarbageCleaner.cancelled) {


                                    if (succeeded) {
                                        try {
                                            // Example: a cache of 500 and an external cache of 300
                                            // give 800. With isCallback set, adding data of 1000
                                            // and code of 2000 (the external parts being zero)
                                            // gives 3800.
                                            long size = packageStats.cacheSize + packageStats.externalCacheSize;
                                            if (isCallback) {
                                                size += packageStats.dataSize + packageStats.externalDataSize + packageStats.codeSize + packageStats.externalCodeSize;
                                            }
                                            // Sizes of 0 or 1 byte produce no item, but the
                                            // listener below is still told about them when min is
                                            // 0.
                                            if (size > 1) {

                                                String appName = AppHolder.getInstance().getContext().getPackageManager().getApplicationLabel(AppHolder.getInstance().getContext().getPackageManager().getApplicationInfo(packageStats.packageName, PackageManager.GET_META_DATA)).toString();
                                                SecondLevelGarbageInfo secondLevelGarbageInfo = new SecondLevelGarbageInfo();
                                                secondLevelGarbageInfo.setPackageName(packageStats.packageName);
                                                secondLevelGarbageInfo.setGarbageType(GarbageType.TYPE_APP_CACHE_IN_SYSTEM);
                                                secondLevelGarbageInfo.setAppGarbageName(StringDecoder.decode(""));
                                                secondLevelGarbageInfo.setGarbageName(appName);
                                                secondLevelGarbageInfo.setChecked(true);
                                                secondLevelGarbageInfo.setGarbageSize(size);
                                                arrayList.add(secondLevelGarbageInfo);
                                            }

                                            // min acts only as a switch here: reporting happens
                                            // just when it is 0, and any other value keeps the
                                            // listener silent.
                                            if (listener != null && min == 0) {
                                                listener.addTotalSize(size);
                                                listener.addCheckedSize(size);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                    countDownLatch.countDown();
                                } else {
                                    GarbageUtils.stopped = true;
                                    countDownLatch.countDown();
                                }
                            }
                        });
                        // Blocks the scanning thread until the callback fires. CountDownLatch also
                        // guarantees that the callback's additions to arrayList are visible here
                        // before sorting.
                        countDownLatch.await();
                    }

                    StringDecoder.decode("");

                    // Sorts in place, so the returned list runs from the largest item to the
                    // smallest.
                    sortBySize(arrayList);
                    secondLevelGarbageInfoList = arrayList;
                }
            } else {
                secondLevelGarbageInfoList = null;
            }
        } catch (Exception e) {
            String str5 = StringDecoder.decode("") + e.getMessage();
            // Reflection failures such as a missing method, invocation errors and interrupted
            // waits all end here and give null.
            secondLevelGarbageInfoList = null;
        }
        return secondLevelGarbageInfoList;
    }

    /**
     * Sorts by garbage size, largest first. For example, sizes 10, 30 and 20 become 30, 20, 10.
     * Sizes are compared as floats, and equal values keep their relative order because
     * Collections.sort is stable. Exceptions from sorting are caught and the list is left as it
     * is.
     */
    public final void sortBySize(List<SecondLevelGarbageInfo> list) {

        try {
            Collections.sort(list, new Comparator<SecondLevelGarbageInfo>() {
                @Override
                public int compare(SecondLevelGarbageInfo secondLevelGarbageInfo, SecondLevelGarbageInfo secondLevelGarbageInfo2) {
                    float garbageSize = (float) secondLevelGarbageInfo.getGarbageSize();
                    float garbageSize2 = (float) secondLevelGarbageInfo2.getGarbageSize();
                    // Returning 1 when the first size is smaller puts larger items first. That
                    // reverses the natural ascending order.
                    if (garbageSize < garbageSize2) {
                        return 1;
                    }
                    return garbageSize == garbageSize2 ? 0 : -1;
                }
            });
        } catch (Exception e) {
            String str = StringDecoder.decode("") + e.toString();
        }
    }

    /**
     * Scans the entries at indices i up to end-1 of list. Each entry's path is resolved under
     * external storage and collected into a SecondLevelGarbageInfo when it holds files with a size
     * above 0. Empty folders are deleted along the way. silent set to 0 reports sizes to the
     * listener. Any exception, such as end beyond list.size(), ends the scan and returns the items
     * gathered so far.
     */
    public List<SecondLevelGarbageInfo> getCustomGarbage(List<GarbageEntry> list, int i, int end, int silent) {
        List<SecondLevelGarbageInfo> resultList = new ArrayList<>();
        if (list != null) {
            try {
                if (list.size() > 0) {
                    // i is the caller's start index and is advanced locally. The caller's variable
                    // is unchanged.
                    while (i < end) {
                        if (GarbageCleaner.cancelled) {

                            GarbageUtils.stopped = true;
                            break;
                        }
                        // Each size check returns the items collected so far when the list is
                        // empty at that point in an iteration.
                        if (list.size() == 0) {
                            return resultList;
                        }
                        // onPathChanged and onScanned are called for every entry in range, before
                        // its path is even checked for existence.
                        ProgressListener progressListener = this.listener;

                        if (progressListener != null) {
                            progressListener.onPathChanged(list.get(i).getPath());
                            progressListener.onScanned();
                        }
                        if (list.size() == 0) {
                            return resultList;
                        }
                        if (GarbageCleaner.cancelled) {
                            GarbageUtils.stopped = true;
                            break;
                        }
                        String logText = StringDecoder.decode("") + StringHelper.format(StringDecoder.decode("")) + GarbageCleaner.cancelled;


                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(Environment.getExternalStorageDirectory());
                        sb2.append(list.get(i).getPath());
                        // The entry path is appended directly to the external storage path, so it
                        // needs a leading separator.
                        ScanFile scanFile = new ScanFile(sb2.toString());
                        if (scanFile.fileExists()) {
                            SecondLevelGarbageInfo secondLevelGarbageInfo = GarbageUtils.collectGarbage(scanFile, false);
                            // Only a path with at least one file and a size above 0 becomes an
                            // item. Its name, package and type are taken from the entry, with the
                            // type string mapped through GarbageType.getTypeByString.
                            if (secondLevelGarbageInfo.getFilesCount() > 0 && secondLevelGarbageInfo.getGarbageSize() > 0) {

                                secondLevelGarbageInfo.setFilecatalog(scanFile.getFilePath());
                                secondLevelGarbageInfo.setChecked(true);
                                if (list.size() == 0) {
                                    return resultList;
                                }
                                secondLevelGarbageInfo.setGarbageName(list.get(i).getName());
                                secondLevelGarbageInfo.setPackageName(list.get(i).getPackageName());
                                secondLevelGarbageInfo.setGarbageType(GarbageType.getTypeByString(list.get(i).getType()));
                                resultList.add(secondLevelGarbageInfo);
                                // Only silent equal to 0 reports. Any other value collects items
                                // without touching the listener.
                                if (silent == 0 && this.listener != null) {

                                    this.listener.addTotalSize(secondLevelGarbageInfo.getGarbageSize());
                                    if (secondLevelGarbageInfo.isChecked()) {

                                        this.listener.addCheckedSize(secondLevelGarbageInfo.getGarbageSize());
                                    }
                                }
                            }
                            // Runs after collection, so a directory left with no children is
                            // removed whether or not it produced an item. A null listing counts as
                            // empty.
                            if (scanFile.isFolder() && (scanFile.listChildren() == null || scanFile.listChildren().length == 0)) {

                                GarbageUtils.deleteFile(scanFile);
                            }
                        }
                        // Reached only when the iteration ends without a break or early return,
                        // which advances to the next entry.
                        i++;
                    }
                }
            } catch (Exception e) {
                StringDecoder.decode("");
            }
        }
        return resultList;
    }

    /**
     * Adds up a size column over media-store rows whose MIME type matches a decoded extension,
     * counting only files that exist and pass File.canExecute. It returns at most one TYPE_OTHER
     * entry holding that total. It returns null on an early cancel or when the resolver, URI or
     * MIME type is missing, and an empty list when no rows match.
     */
    public List<OneLevelGarbageInfo> getMediaGarbage(int min, boolean isChecked) {
        try {
            if (isChecked && GarbageCleaner.cancelled) {
                GarbageUtils.stopped = true;
                return null;
            }
        } catch (Exception e) {
            StringDecoder.decode("");
            return null;
        }
        ArrayList<OneLevelGarbageInfo> arrayList = new ArrayList<>();
        ContentResolver contentResolver = AppHolder.getInstance().getContext().getContentResolver();
        // MediaStore.Files.getContentUri takes a volume name. Here that name is decoded.
        Uri contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(""));
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringDecoder.decode(""));
        if (contentResolver == null || contentUri == null || mimeTypeFromExtension == null) {
            return null;
        }
        // Column 0 is read as a file path and column 1 as a long size. The selection is bound to
        // the MIME type.
        Cursor query = contentResolver.query(contentUri, new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, StringDecoder.decode(""), new String[]{mimeTypeFromExtension}, null);
        long totalSize = 0;
        int i = 0;
        if (query != null && query.moveToFirst()) {
            while (true) {
                // A cancel with isChecked set stops adding up but keeps the partial total, so an
                // entry can still be built below from the rows already read.
                if (!isChecked || !GarbageCleaner.cancelled) {
                    File file = new File(query.getString(0));
                    // The size comes from the cursor rather than the file. Rows whose file is
                    // missing or fails canExecute add nothing.
                    if (file.exists() && file.canExecute()) {
                        totalSize += query.getLong(1);
                    }
                    if (!query.moveToNext()) {
                        break;
                    }
                } else {

                    GarbageUtils.stopped = true;
                    break;
                }
            }
            // i records the sign of the total: 1 if it is positive, -1 if it is negative and 0 if
            // it is zero. For example, a total of 4096 gives 1, and the entry is reported.
            if (totalSize > 0) {
                i = 1;
            } else if (totalSize != 0) {
                i = -1;
            }
            // A zero total creates no entry. A negative total creates an entry, but the listener
            // is skipped by the i > 0 test.
            if (i != 0) {
                OneLevelGarbageInfo oneLevelGarbageInfo = new OneLevelGarbageInfo();
                oneLevelGarbageInfo.setAllChecked(true);
                oneLevelGarbageInfo.setGarbageType(GarbageType.TYPE_OTHER);
                oneLevelGarbageInfo.setTotalSize(totalSize);
                oneLevelGarbageInfo.setAppGarbageName(StringDecoder.decode(""));
                oneLevelGarbageInfo.setDescp(StringDecoder.decode(""));
                arrayList.add(oneLevelGarbageInfo);
                if (this.listener != null && i > 0) {
                    this.listener.addTotalSize(totalSize);
                    if (oneLevelGarbageInfo.isAllChecked()) {

                        this.listener.addCheckedSize(totalSize);
                    }

                }
            }
            // Both cursor branches close the query. A cursor with no rows is closed in the else-if
            // branch.
            query.close();
        } else if (query != null) {
            query.close();
        }
        return arrayList;
    }

    /**
     * Callback target for scan progress. Every addCheckedSize call in this class follows an
     * addTotalSize call with the same amount, and because all items are marked checked, the two
     * totals grow together.
     */
    public interface ProgressListener {
        /**
         * Receives the byte size of an item that was found already checked.
         */
        void addCheckedSize(long size);

        /**
         * Receives the byte size of every item found, checked or not.
         */
        void addTotalSize(long size);

        void onFinished();

        /**
         * Receives the path currently being examined. getApkGarbage sends absolute archive paths,
         * and getCustomGarbage sends entry paths relative to external storage.
         */
        void onPathChanged(String path);

        /**
         * Called once for each entry that getCustomGarbage visits within its index range.
         */
        void onScanned();

        void setProgress(int progress);
    }
}
