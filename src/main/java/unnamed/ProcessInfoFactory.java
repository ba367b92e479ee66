/*
 * Builds AppProcessInfo records from several sources (a running service, an app bean, an
 * AndroidAppProcess). Each source is funnelled into buildProcessInfo, which fills in pid, private
 * dirty memory, app label, the system-app flag and PackageInfo. toBoostAppInfo then wraps one such
 * record in a BoostAppInfo. No method keeps state between calls; each works only on its arguments.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.ArrayList;

/**
 * 线程安全类，没有成员
 */
public class ProcessInfoFactory {


    /**
     * The package name comes from the service's component; when that component is null,
     * buildProcessInfo receives a null package and the result is null.
     */
    public static AppProcessInfo fromRunningService(Context context, ActivityManager.RunningServiceInfo runningService) {
        if (context == null || runningService == null) {
            return null;
        }
        String packageName = null;
        if (runningService.service != null) {
            packageName = runningService.service.getPackageName();
        }

        return buildProcessInfo(context, runningService.pid, packageName);
    }

    public static BoostAppInfo toBoostAppInfo(AppProcessInfo appProcessInfo) {
        if (appProcessInfo == null) {
            return null;
        }


        // Copies package, label, memory and system flag, then sets the process list to a new list
        // holding only this record.
        BoostAppInfo appInfo = new BoostAppInfo();
        appInfo.setPackageName(appProcessInfo.getPackageName());
        appInfo.setAppName(appProcessInfo.getAppName());
        appInfo.setMemory(appProcessInfo.getMemory());
        appInfo.setSystemApp(appProcessInfo.isSystemApp());

        ArrayList<AppProcessInfo> arrayList = new ArrayList<>();
        arrayList.add(appProcessInfo);
        appInfo.setProcessList(arrayList);
        return appInfo;

    }

    /**
     * @param context     上下文内容
     * @param pid         进程id号
     * @param packageName 指定包名，为null时返回null
     */
    public static AppProcessInfo buildProcessInfo(Context context, int pid, String packageName) {
        // A null context or package yields null, but any pid is accepted, including the -1 passed
        // by fromAppInfo.
        if (context == null || packageName == null) {
            return null;
        }

        AppProcessInfo appProcessInfo = new AppProcessInfo();

        appProcessInfo.setPid(pid);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));

        Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{appProcessInfo.getPid()});

        // Only the first entry is used, since one pid was asked for; getTotalPrivateDirty is in
        // kilobytes, so 2048 kB is stored as 2097152 bytes.
        if (memoryInfo != null && memoryInfo.length > 0) {
            appProcessInfo.setMemory(memoryInfo[0].getTotalPrivateDirty() * 1024L);
        }

        PackageInfo packageInfo = null;
        // If getPackageInfo throws, for example for a package that is not installed, the exception
        // is printed and packageInfo stays null. The record still returns with pid and memory set,
        // but without label or system flag.
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);

            /*通过packageInfo 取到，程序名，系统应用程序*/
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if (appInfo != null) {
                String label = packageManager.getApplicationLabel(appInfo).toString();

                appProcessInfo.setAppName(label);

                // An updated preinstalled app carries FLAG_UPDATED_SYSTEM_APP, so checking either
                // flag keeps it counted as system.
                appProcessInfo.setSystemApp(((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try so the record is returned even when the lookup failed.
        appProcessInfo.setPackageInfo(packageInfo);

        return appProcessInfo;

    }

    public static AppProcessInfo fromAppInfo(Context context, AppInfoBean appInfoBean) {
        if (context == null || appInfoBean == null) {
            return null;
        }
        // With no live process, pid -1 is passed, and the memory query still runs for that pid.
        return buildProcessInfo(context, -1, appInfoBean.getPackageName());
    }

    public static AppProcessInfo fromAndroidProcess(Context context, AndroidAppProcess androidAppProcess) {
        if (context == null || androidAppProcess == null) {
            return null;
        }
        return buildProcessInfo(context, androidAppProcess.pid, androidAppProcess.getPackageName());
    }
}
