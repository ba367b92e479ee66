/*
 * Keeps one shared in-memory list of installed-app records (cachedApps), loaded from AppDataStore,
 * plus a static package-to-icon map, and fills the records with sizes, junk sizes, whitelist flags
 * and last-use data. Most entry points send a start code with sendEvent and then hand the work to
 * a single HandlerThread through runOnWorker. Queued work on that thread runs one task at a time,
 * in post order. Results go back through sendMessage, with a copy of the list in msg.obj.
 * Uninstalling takes several steps: uninstallApps stores the chosen apps in appList, sets
 * refreshing and opens the proxy screen. scheduleUninstallCheck later clears the flag and calls
 * removeUninstalled, which prunes cachedApps and sends 20601.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.appmanager.UninstallListenerProxyActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 应用管理核心类
 * - 提供应用列表加载、图标缓存、白名单、卸载和包变更处理等能力
 * - 大部分耗时操作投递到后台工作线程执行
 */
public class AppManager extends BaseManager {

    /**
     * Set once by getInstance. The constructor is also public, and every instance it builds starts
     * its own worker thread and registers its own receiver.
     */
    public static AppManager instance = null;

    // 全局图标缓存（简单内存缓存）
    public static Map<String, Drawable> iconCache = Collections.synchronizedMap(new HashMap<>());

    /**
     * Read by the icon preload threads and by size calculations, not only by worker tasks.
     */
    public Context context = null;

    // 应用数据存储
    public AppDataStore dataStore = null;

    /**
     * The main app list. It is replaced only when it is still null or a load passes
     * checkNetworkUpdate. Otherwise it is changed in place: sizes, junk, whitelist flags and last
     * use are set, and uninstalled entries are removed. Result messages carry copies of it, not
     * this list.
     */
    public ArrayList<AppInfoBean> cachedApps = null;
    /**
     * The apps from the last uninstallApps call, stored as the caller's own list object.
     * cleanAllListed and the delayed check in scheduleUninstallCheck read it later.
     */
    public ArrayList<AppInfoBean> appList = null;
    /**
     * Set true once the uninstall screen is started. The delayed check acts only while it is true
     * and clears it before pruning, so a second check for the same batch does nothing.
     */
    public boolean refreshing = false;
    /**
     * The sort flag from uninstallApps. removeUninstalled sends it as arg1 (1 or 0) and uses it to
     * decide whether to call collectPackageNames.
     */
    public boolean recentSortOn = false;

    // 后台工作线程与 handler
    public HandlerThread workerThread;
    /**
     * Bound to workerThread's looper. Queued tasks run one at a time in post order, so posted
     * worker tasks never touch cachedApps at the same time as each other.
     */
    public Handler workerHandler;

    // 静态单例获取
    public static synchronized AppManager getInstance(Context context) {
        // The method is synchronized, so threads that call it at once share one instance. The
        // context from the first call is kept; contexts passed later are ignored.
        if (null == instance) {
            instance = new AppManager(context);
        }
        return instance;
    }

    /**
     * The worker handler and dataStore are created before registerPackageReceiver runs. A
     * broadcast delivered right after registration can therefore post to the worker and pass the
     * dataStore check.
     */
    public AppManager(Context context) {
        AppBootstrap.init();
        StringDecoder.decode("");
        StringDecoder.decode("");

        // 使用应用上下文以避免 Activity 泄露
        this.context = context.getApplicationContext();

        // 启动后台线程
        workerThread = new HandlerThread(StringDecoder.decode(""));
        // start() must come first: getLooper() returns null for a thread that is not alive, and
        // building a Handler on a null looper would throw.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

        // 初始化数据存储
        dataStore = new AppDataStore(this.context);

        // 注册包变更广播
        registerPackageReceiver();
    }

    // 注册包变动的广播接收者（在初始化中完成注册）
    public final void registerPackageReceiver() {
        // Broadcasts arrive on the main thread. The receiver only forwards the intent, and
        // onPackageChanged moves the work onto the worker.
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Lets the analytics SDK record the broadcast before it is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                onPackageChanged(intent);
            }
        };

        // Matches both installs and removals. Intents for these actions carry data, and a filter
        // with no data scheme would not match them.
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme(StringDecoder.decode(""));
        // Registered on the application context, so it stays active for as long as that context
        // lives.
        this.context.registerReceiver(packageReceiver, packageFilter);
    }

    /**
     * Set by registerPackageReceiver. A second call replaces this reference and registers one more
     * receiver.
     */
    public BroadcastReceiver packageReceiver = null;

    // 当包发生变更时在工作线程处理，避免阻塞主线程
    public void onPackageChanged(final Intent intent) {
        // Passing true forces a post even from the worker thread, so the task always waits behind
        // tasks already queued.
        runOnWorker(new Runnable() {
            @Override
            public void run() {
                if (null == intent || null == context || null == dataStore) return;

                String action = intent.getAction();
                if (null == action || TextUtils.isEmpty(action)) {
                    return;
                }

                // The data URI is split as text and the second piece is taken as the package name.
                // Data with fewer than two pieces leaves packageName null, and the task stops at
                // the next check.
                String data = intent.getDataString();
                String packageName = null;
                if (null != data) {
                    String[] parts = data.split(StringDecoder.decode(""));
                    if (parts.length >= 2) {
                        packageName = parts[1];
                    }
                }

                if (null == packageName || TextUtils.isEmpty(packageName)) {
                    return;
                }
            }
        }, true);
    }

    // 在后台线程中安排延迟任务（检查卸载等）
    public final void postDelayed(Runnable task, long delayMillis) {
        // A null task is dropped without notice. The delay counts from now, but the task still
        // waits for any worker task ahead of it to finish.
        if (null == workerHandler || null == task) return;
        workerHandler.postDelayed(task, delayMillis);
    }

    // 把 Runnable 交给工作线程（已在工作线程时直接执行）
    public final void postToWorker(Runnable r) {
        // Passes false, so a call made from the worker runs inline. For example, the task in
        // updateWhiteListByPackages calls updateWhiteList, whose postToWorker then runs its task
        // immediately on that thread.
        runOnWorker(r, false);
    }

    // 在工作线程上执行任务；已在 worker 中且不强制投递时直接运行，否则投递到 worker
    public final void runOnWorker(Runnable r, boolean postIfNeeded) {
        if (null == workerHandler || null == r) return;
        // Comparing loopers tells whether the caller is the worker. From the main thread with
        // false, the loopers differ and the task is posted. From a worker task with false, it runs
        // now and finishes before the caller goes on.
        if (Looper.myLooper() == workerHandler.getLooper() && !postIfNeeded) {
            r.run();
        } else {
            workerHandler.post(r);
        }
    }

    // 异步加载：在工作线程中执行耗时操作，然后发送结果消息
    public void loadAppsAsync(final boolean checkNetworkUpdate,
                               final boolean updateSizes,
                               final boolean updateJunk,
                               final boolean updateRecent) {

        // 20100 marks the start. loadAppsAndNotify always answers with 20101: as a bare event on
        // failure, or as a message carrying the list.
        sendEvent(20100);

        // 在工作线程执行实际加载逻辑
        postToWorker(() -> loadAppsAndNotify(checkNetworkUpdate, updateSizes, updateJunk, updateRecent));
    }

    // 在后台线程上执行加载并发送结果消息
    private void loadAppsAndNotify(boolean checkNetworkUpdate,
                                   boolean updateSizes,
                                   boolean updateJunk,
                                   boolean updateRecent) {
        // Failure is reported with the same 20101 code as success, but through sendEvent rather
        // than a message that carries the list.
        if (null == context || null == dataStore) {
            sendEvent(20101);
            return;
        }

        boolean update = false;

        // The list is reloaded on first use (cachedApps is null) or when checkNetworkUpdate is
        // true. Otherwise the existing records are reused with the values already set on them.
        // Example: a first call with false reloads, a second call with false reuses, and a call
        // with true replaces the records again.
        if (null == cachedApps || checkNetworkUpdate) update = true;

        if (update) {
            // If loadAppList returns null or an empty list, the enrichment block below is skipped
            // and an empty list is sent.
            cachedApps = dataStore.loadAppList();

            dataStore.saveAppList(cachedApps);

            dataStore.updateAppList(cachedApps);
        }

        // 构造返回的 list copy（避免并发修改）
        ArrayList<AppInfoBean> returnList = new ArrayList<AppInfoBean>();
        if (null != cachedApps && !cachedApps.isEmpty()) {
            // Sizes are done before junk. computeAppSizes returns only after every size callback
            // has arrived, so all sizes are set before the list is copied.
            if (updateSizes) {
                computeAppSizes(context, cachedApps);
            }

            if (updateJunk) {
                computeJunkSizes(context, cachedApps);
            }

            StringDecoder.decode("");
            String recentText = StringDecoder.decode("") + updateRecent;

            if (updateRecent) {
                // updateRecentUsage sends its own 20800 start event but no end event. The new
                // last-use values reach listeners through the 20101 message below.
                updateRecentUsage();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            // Only the list is new; it holds the same AppInfoBean objects, so later changes to a
            // bean also show in lists already sent.
            returnList.addAll(cachedApps);
        }

        // 后台预加载图标到 iconCache
        new Thread() {
            @Override
            public void run() {
                if (null == cachedApps) return;
                ArrayList<AppInfoBean> copied = new ArrayList<>(cachedApps);
                for (AppInfoBean bean : copied) {
                    try {
                        if (!iconCache.containsKey(bean.getPackageName())) {
                            Drawable drawable = PackageNameHelper.loadIcon(context, bean.getPackageName());
                            iconCache.put(bean.getPackageName(), drawable);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }.start();

        // 发送加载完成消息
        Message msg = new Message();
        // Sent right after the icon thread starts, without waiting for it, so some icons may still
        // be missing from iconCache when the list arrives.
        msg.what = 20101;
        msg.obj = returnList;
        sendMessage(msg);
    }

    // 在后台上运行计算大小等耗时任务
    public final void computeAppSizes(Context context, ArrayList<AppInfoBean> apps) {
        // Null or empty input returns at once: no icons are loaded and nothing is waited on.
        if (null == context || null == apps || apps.isEmpty()) {
            return;
        }
        // 复制一份避免并发问题
        ArrayList<AppInfoBean> copy1 = new ArrayList<>();
        copy1.addAll(apps);
        // One count per app. await has no timeout, so the calling thread, usually the worker,
        // waits until every app's callback has called countDown.
        final CountDownLatch latch = new CountDownLatch(copy1.size());
        for (final AppInfoBean bean : copy1) {
            // 关联图标到缓存
            if (!iconCache.containsKey(bean.getPackageName())) {
                // Icons are also loaded here, on the calling thread, which fills iconCache so the
                // preload thread can skip those packages.
                Drawable drawable = PackageNameHelper.loadIcon(context, bean.getPackageName());
                iconCache.put(bean.getPackageName(), drawable);
            }

            AppSizeCalculator.calculateSize(context, bean.getPackageName(), new AppSizeCalculator.SizeCallback() {
                @Override
                public void onSizeCalculated(AppSizeInfo sizeInfo, boolean complete) {
                    // The size is the sum of cache, data and code sizes; the complete flag is not
                    // read. Example: 2,000 + 10,000 + 30,000 gives 42,000.
                    long appSize = sizeInfo.cacheSize + sizeInfo.dataSize + sizeInfo.codeSize;

                    bean.setAppSize(appSize);

                    latch.countDown();
                }
            });
        }
        try {
            // If the wait is interrupted, the stack trace is printed and the method returns,
            // possibly before every size has been set.
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 计算垃圾（残留）大小，并把结果写回对应的 AppInfoBean。调用方可以在工作线程执行此方法。
    public final void computeJunkSizes(Context context, ArrayList<AppInfoBean> apps) {
        if (null == context || null == apps || apps.isEmpty()) {
            return;
        }

        // One JunkCleaner is used for all apps, and the sizes are fetched one app at a time on the
        // calling thread.
        JunkCleaner junkCleaner = JunkCleaner.getInstance(context);
        // The same one-element array is refilled for each app, so each getJunkSize call sees only
        // the current package.
        String[] pkgs = new String[1];
        for (final AppInfoBean bean : apps) {
            pkgs[0] = bean.getPackageName();
            bean.setJunkSize(junkCleaner.getJunkSize(pkgs));
        }
    }

    // 重新加载并更新最近使用信息
    public void reloadWithRecent() {
        // Requests only the last-use refresh: no forced reload and no size or junk work.
        // cachedApps is still loaded if it is null.
        loadAppsAsync(false, false, false, true);
    }

    // 通过包名查找 AppInfoBean
    public AppInfoBean findAppByPackage(String packageName) {
        if (null == packageName || null == cachedApps) {
            return null;
        }

        // The loop runs over a copy so that removals from cachedApps during the scan do not affect
        // it. The first match wins, so if two entries share a package name, only the earlier one
        // is ever returned.
        List<AppInfoBean> tmpApps = new ArrayList<>();
        if (null != cachedApps) tmpApps.addAll(cachedApps);

        for (AppInfoBean bean : tmpApps) {
            if (null == bean) continue;

            if (packageName.equals(bean.getPackageName())) {
                return bean;
            }
        }
        return null;
    }

    // 通过 id 查找应用
    public final AppInfoBean findAppById(long appId) {
        if (null == cachedApps) {
            return null;
        }

        // Matches on the numeric id and returns the first hit in a copy of cachedApps.
        ArrayList<AppInfoBean> tmpApps = new ArrayList<>(cachedApps);
        for (AppInfoBean bean : tmpApps) {
            if (null == bean) continue;

            if (appId == bean.getId()) {
                return bean;
            }
        }
        return null;
    }

    // 通过包名列表添加白名单（异步后台执行）
    public void updateWhiteListByPackages(final ArrayList<String> packages) {
        // The lookups and the whitelist update run as one worker task, on the same thread that
        // changes cachedApps. Unknown package names are dropped. An empty result still goes to
        // updateWhiteList, which then reports 20302.
        postToWorker(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppInfoBean> updateApps = new ArrayList<>();
                if (null != packages) {
                    for (String packageName : packages) {
                        AppInfoBean bean = findAppByPackage(packageName);
                        if (null != bean) updateApps.add(bean);
                    }
                }

                // Because this runs on the worker, the task posted by updateWhiteList runs inline
                // here. Its 20300 start event is sent only after the lookups.
                updateWhiteList(updateApps, true);
            }
        });
    }

    // 通过包名填加白名单（便捷方法）
    public void updateWhiteListByPackage(String packageName) {
        ArrayList<String> packages = new ArrayList<>();
        // An empty name gives an empty list, and the whole flow ends with 20302.
        if (!TextUtils.isEmpty(packageName)) packages.add(packageName);
        updateWhiteListByPackages(packages);
    }

    // 更新白名单并发送结果消息
    public void updateWhiteList(final ArrayList<AppInfoBean> apps, final boolean contained) {
        // Adding (contained true) uses 20300, 20301 and 20302. Removing uses 20400, 20401 and
        // 20402. Either success is followed by 20303.
        if (contained) sendEvent(20300);
        else sendEvent(20400);

        // 在工作线程执行更新
        postToWorker(new Runnable() {
            @Override
            public void run() {
                // A missing store is reported with the same failure code as an empty request.
                if (null == apps || apps.isEmpty() || null == dataStore) {
                    if (contained) sendEvent(20302);
                    else sendEvent(20402);
                    return;
                }

                // The change is saved first and then copied onto the matching cachedApps entries.
                // Matching by id lets callers pass beans that are not the objects held in
                // cachedApps.
                dataStore.updateWhiteList(apps, contained);

                for (AppInfoBean bean : apps) {
                    AppInfoBean target = findAppById(bean.getId());
                    if (null != target) {
                        target.setInWhiteList(contained);
                        // The update time is read from the caller's bean as it stands after the
                        // dataStore call.
                        target.setInWhiteListUpdateTime(bean.getInWhiteListUpdateTime());
                    }
                }

                if (contained) sendEvent(20301);
                else sendEvent(20401);

                // 复制应用列表并发送刷新消息
                Message msg = new Message();
                // 20303 carries a full copy of the list, so listeners can redraw after either an
                // add or a removal.
                msg.what = 20303;
                ArrayList<AppInfoBean> tmpApps = new ArrayList<>();
                if (null != cachedApps && !cachedApps.isEmpty()) tmpApps.addAll(cachedApps);
                msg.obj = tmpApps;
                sendMessage(msg);
            }
        });
    }

    // 刷新最近使用信息；misc 为 true 时在工作线程执行，完成后发送结果消息。
    public void refreshRecentUsage(boolean misc) {
        // With true, the work is queued, or run inline if the caller is already on the worker.
        // With false, it runs on the calling thread, which then carries the system usage queries.
        // Both paths end with 20801 and a copy of the list.
        if (misc) {
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    updateRecentUsage();
                    ArrayList<AppInfoBean> apps = new ArrayList<>();
                    if (null != cachedApps) apps.addAll(cachedApps);
                    Message msg = new Message();
                    msg.what = 20801;
                    msg.obj = apps;  // 需要传递 recent 状态的应用列表
                    sendMessage(msg);
                }
            });
        } else {
            // 在当前线程更新 recent，然后发送结果消息
            updateRecentUsage();
            ArrayList<AppInfoBean> apps = new ArrayList<>();
            if (null != cachedApps) apps.addAll(cachedApps);
            Message msg = new Message();
            msg.what = 20801;
            msg.obj = apps;
            sendMessage(msg);
        }
    }

    // 卸载应用，按系统回调走后续流程
    public void uninstallApps(final ArrayList<AppInfoBean> uninstallApps, final boolean sort) {
        // 20600 marks the start. Only an empty request gets 20601 from this method; otherwise
        // 20601 comes later from removeUninstalled.
        sendEvent(20600);

        postToWorker(new Runnable() {
            @Override
            public void run() {
                // Both fields are set before the empty check, so even a null or empty request
                // replaces the previous batch seen by cleanAllListed and the delayed check.
                appList = uninstallApps;
                recentSortOn = sort;

                if (null == context || null == uninstallApps || uninstallApps.isEmpty()) {
                    sendEvent(20601);
                    return;
                }

                ArrayList<AppInfoBean> toRemove = new ArrayList<>(uninstallApps);

                // 标记等待卸载结果
                refreshing = true;

                // Starting an activity from the application context requires
                // FLAG_ACTIVITY_NEW_TASK. The intent carries no extras; the chosen apps stay in
                // appList.
                Intent intent = new Intent();
                intent.setClass(context, UninstallListenerProxyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    // 包名事件通知
    public void notifyPackageNames(final ArrayList<AppInfoBean> recentUsedApps) {
        // 20700 marks the start, and 20701 follows from the worker.
        sendEvent(20700);

        postToWorker(new Runnable() {
            @Override
            public void run() {
                collectPackageNames(recentUsedApps);

                Message msg = new Message();
                msg.what = 20701;
                // Unlike the other result messages, obj is the caller's own list, not a copy.
                msg.obj = recentUsedApps;
                sendMessage(msg);
            }
        });
    }

    // 收集包名到数组
    public final void collectPackageNames(final ArrayList<AppInfoBean> apps) {
        // Null or empty input returns before any array is built.
        if (null == apps || apps.isEmpty()) {
            return;
        }

        String[] pkgs = null;
        int pkgSize = apps.size();
        pkgs = new String[pkgSize];
        for (int i = 0; i < pkgSize; ++i) {
            AppInfoBean bean = apps.get(i);
            pkgs[i] = bean.getPackageName();
        }
    }

    // 系统接口获取已安装的非系统应用包信息
    public List<PackageInfo> getUserInstalledPackages() {
        // Flags 0 asks for basic package info only. Any exception ends the scan, and the packages
        // gathered so far are returned, possibly an empty list.
        List<PackageInfo> pkgList = new ArrayList<PackageInfo>();
        try {
            final PackageManager packageMgr = context.getPackageManager();
            List<PackageInfo> packages = packageMgr.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // Packages with FLAG_SYSTEM set are skipped, including updated system apps, which
                // still carry that flag.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    // 系统应用，跳过
                } else {
                    // 非系统应用，列入列表
                    pkgList.add(packageInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pkgList;
    }

    // 更新最近使用
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void updateRecentUsage() {
        // Sends a start event but no end event; callers send 20801 or 20101 afterwards.
        sendEvent(20800);

        HashMap<String, AppUsageInfo> recentUsageApps = new HashMap<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager usm = (UsageStatsManager) context.getApplicationContext()
                    .getSystemService(StringDecoder.decode(""));
            Calendar calendar = Calendar.getInstance();
            // The window runs from two years ago until now, in monthly buckets, so one package can
            // appear in many entries.
            calendar.add(Calendar.YEAR, -2);
            Calendar endCal = Calendar.getInstance();
            List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_MONTHLY,
                    calendar.getTimeInMillis(), endCal.getTimeInMillis());

            if (null != stats) {
                for (UsageStats usageStats : stats) {
                    AppUsageInfo item = new AppUsageInfo(context, usageStats);
                    AppUsageInfo old = recentUsageApps.get(usageStats.getPackageName());
                    // Keeps the entry with the latest last-use time for each package. Example:
                    // entries at 100 and 250 keep 250, and a later 180 does not replace it.
                    if (null == old || old.getLastTimeUsed() < item.getLastTimeUsed()) {
                        recentUsageApps.put(usageStats.getPackageName(), item);
                    }
                }
            }

            ArrayList<AppInfoBean> tmpApps = new ArrayList<>();
            if (null != cachedApps) tmpApps.addAll(cachedApps);
            for (AppInfoBean bean : tmpApps) {
                // Apps with no usage entry keep their earlier last-use value, and a failure for
                // one bean is skipped.
                try {
                    AppUsageInfo appUsage = recentUsageApps.get(bean.getPackageName());
                    if (null != appUsage) {
                        bean.setLastTimeUsed(appUsage.getLastTimeUsed());
                    }
                } catch (Exception e) {
                }
            }
        } else {
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            // On older systems, all recent tasks, including excluded ones, are read, and each
            // cached app is marked recent or not by whether its package appears. No time is stored
            // on this path.
            List<ActivityManager.RecentTaskInfo> recentTasks = activityMgr.getRecentTasks(Integer.MAX_VALUE, ActivityManager.RECENT_WITH_EXCLUDED);
            if (null != recentTasks) {
                for (ActivityManager.RecentTaskInfo recentInfo : recentTasks) {
                    AppUsageInfo item = new AppUsageInfo(context, recentInfo);
                    // A later task for the same package replaces the earlier one; only whether a
                    // package is present matters below.
                    recentUsageApps.put(recentInfo.baseIntent.getComponent().getPackageName(), item);
                }
            }

            ArrayList<AppInfoBean> tmpApps = new ArrayList<>();
            if (null != cachedApps) tmpApps.addAll(cachedApps);
            for (AppInfoBean bean : tmpApps) {
                AppUsageInfo appUsage = recentUsageApps.get(bean.getPackageName());
                if (null != appUsage) bean.setRecentApp(true);
                else bean.setRecentApp(false);
            }
        }
    }

    // 清理待卸载列表中各包的缓存
    public boolean cleanAllListed() {
        // Works on appList from the last uninstallApps call. Returns true whenever that list had
        // at least one app, whatever each cache clear did.
        if (null != appList && !appList.isEmpty()) {
            for (AppInfoBean packageInfo : appList) {
                PackageNameHelper.clearPackageCache(context, packageInfo.getPackageName());
            }
            return true;
        }
        return false;
    }

    // 延迟检查并移除已卸载的应用
    public void scheduleUninstallCheck() {
        // Runs 2000 ms later on the worker. With no uninstall pending it does nothing.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing || null == context) {
                    return;
                }

                refreshing = false;

                // removeUninstalled gets a copy, so its pruning leaves appList itself unchanged.
                ArrayList<AppInfoBean> tmpList = new ArrayList<>();
                if (null != appList && !appList.isEmpty()) {
                    tmpList.addAll(appList);
                }
                removeUninstalled(tmpList);
            }
        }, 2000L);
    }

    // 从列表中移除已卸载的应用，并发送结果消息
    public final void removeUninstalled(ArrayList<AppInfoBean> runningApps) {
        // After this first loop, runningApps holds only the apps the helper reports as
        // uninstalled. The loop runs backwards so that removals do not shift entries not yet
        // visited.
        if (null != runningApps) {
            // 保留列表中已卸载的应用条目
            for (int i = runningApps.size() - 1; i >= 0; --i) {
                AppInfoBean bean = runningApps.get(i);
                String pkgName = bean.getPackageName();

                if (!PackageNameHelper.isUninstalled(context, pkgName)) {
                    runningApps.remove(bean);
                }
            }

            if (null != cachedApps) {
                // Drops each cachedApps entry whose package matches a confirmed uninstall; entries
                // with empty names are kept. Example: runningApps [a, b] with only b gone becomes
                // [b], and b's entry leaves cachedApps while a stays.
                for (int i = cachedApps.size() - 1; i >= 0; --i) {
                    AppInfoBean bean = cachedApps.get(i);
                    String pkgName = bean.getPackageName();
                    if (TextUtils.isEmpty(pkgName)) continue;

                    for (AppInfoBean check : runningApps) {
                        if (pkgName.equals(check.getPackageName())) {
                            cachedApps.remove(bean);
                            break;
                        }
                    }
                }
            }

            if (recentSortOn) collectPackageNames(runningApps);
        }

        // 发送卸载结果
        Message msg = new Message();
        // Sent even when runningApps is null, in which case obj is null.
        msg.what = 20601;
        msg.obj = runningApps;
        msg.arg1 = recentSortOn ? 1 : 0;
        sendMessage(msg);
    }

    // 同步计算指定应用的大小（阻塞等待回调）
    public void computeAppSize(Context context, final AppInfoBean info) {
        // The single-app form of the size step: it blocks until the one callback arrives, loads no
        // icon and uses the context argument rather than the field.
        if (null == info) {
            return;
        }

        final CountDownLatch latch = new CountDownLatch(1); // 同步等待
        AppSizeCalculator.calculateSize(context, info.getPackageName(), new AppSizeCalculator.SizeCallback() {
            @Override
            public void onSizeCalculated(AppSizeInfo sizeInfo, boolean complete) {
                long appSize = sizeInfo.cacheSize + sizeInfo.dataSize + sizeInfo.codeSize;

                info.setAppSize(appSize);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 刷新应用细节（在工作线程计算并发送结果消息）
    public void refreshAppDetails() {
        // Never reloads. With no cached list, it reports 20111 as a bare event and stops;
        // otherwise 20111 comes with the list.
        sendEvent(20110);

        postToWorker(new Runnable() {
            @Override
            public void run() {
                if (null == context || null == cachedApps || cachedApps.isEmpty()) {
                    sendEvent(20111);
                    return;
                }
                // Sizes and junk are both filled in before the list is copied for the message.
                computeAppSizes(context, cachedApps);
                computeJunkSizes(context, cachedApps);
                ArrayList<AppInfoBean> copied = new ArrayList<>();
                copied.addAll(cachedApps);
                Message msg = new Message();
                msg.what = 20111;
                msg.obj = copied;
                sendMessage(msg);
            }
        });
    }

    // 同步加载并返回应用列表副本
    public ArrayList<AppInfoBean> loadAppsSync(boolean checkNetworkUpdate,
                                               boolean updateSizes,
                                               boolean updateJunk,
                                               boolean updateRecent) {
        // Runs the same steps as loadAppsAndNotify, but on the calling thread, and returns the
        // list instead of sending it. On a missing context or store it still sends 20101 and
        // returns null. The size step blocks the caller until every callback arrives.
        if (null == context || null == dataStore) {
            sendEvent(20101);
            return null;
        }

        boolean update = false;

        if (null == cachedApps || checkNetworkUpdate) update = true;

        if (update) {
            cachedApps = dataStore.loadAppList();

            dataStore.saveAppList(cachedApps);

            dataStore.updateAppList(cachedApps);
        }

        // 构造返回的 list copy（避免并发修改）
        ArrayList<AppInfoBean> returnList = new ArrayList<AppInfoBean>();
        if (null != cachedApps && !cachedApps.isEmpty()) {
            if (updateSizes) {
                computeAppSizes(context, cachedApps);
            }

            if (updateJunk) {
                computeJunkSizes(context, cachedApps);
            }

            if (updateRecent) {
                updateRecentUsage();
            }

            returnList.addAll(cachedApps);
        }

        // 后台预加载图标到 iconCache
        new Thread() {
            @Override
            public void run() {
                if (null == cachedApps) return;
                ArrayList<AppInfoBean> copied = new ArrayList<>(cachedApps);
                for (AppInfoBean bean : copied) {
                    try {
                        if (!iconCache.containsKey(bean.getPackageName())) {
                            Drawable drawable = PackageNameHelper.loadIcon(context, bean.getPackageName());
                            iconCache.put(bean.getPackageName(), drawable);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }.start();

        // An empty list, not null, when the cache is null or empty.
        return returnList;
    }
}
