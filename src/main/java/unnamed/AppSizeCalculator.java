/*
 * Measures one package's storage and passes the result to the callback synchronously, on the
 * calling thread. From Android O it asks StorageStatsManager for cache, data and app bytes on the
 * default volume for the current user. Earlier releases only measure the APK file, so cache and
 * data stay 0 there.
 */
package unnamed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;

/**
 * Works out an app's cache, data and code sizes and reports them to the callback (zeros when they cannot be had).
 */
public class AppSizeCalculator {

    public interface SizeCallback {
        void onSizeCalculated(AppSizeInfo sizeInfo, boolean complete);
    }

    public static void calculateSize(Context context, String packageName, SizeCallback callback) {
        AppSizeInfo info = new AppSizeInfo();
        boolean complete = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
                info.cacheSize = stats.getCacheBytes();
                info.dataSize = stats.getDataBytes();
                info.codeSize = stats.getAppBytes();
            } else {
                ApplicationInfo app = context.getPackageManager().getApplicationInfo(packageName, 0);
                info.codeSize = new File(app.sourceDir).length();
            }
            // Reached only when nothing threw. On older releases complete is still true although
            // only the code size is known. On any exception the callback gets whatever was filled
            // in, with complete false.
            complete = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onSizeCalculated(info, complete);
    }
}
