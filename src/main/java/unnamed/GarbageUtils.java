package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;

/**
 * Helpers of the junk scan: measuring and deleting a path, and whether a scan may run.
 */
public class GarbageUtils {

    /** Set when a scan part stopped because the scan was cancelled. */
    public static volatile boolean stopped;

    /** Counts the files under the path and sums their sizes; with checkCancel the walk stops once the scan is cancelled. */
    public static SecondLevelGarbageInfo collectGarbage(ScanFile scanFile, boolean checkCancel) {
        SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
        long[] counts = new long[2];
        walk(scanFile.getFile(), counts, checkCancel);
        info.setFilesCount((int) counts[0]);
        info.setGarbageSize(counts[1]);
        return info;
    }

    private static void walk(File file, long[] counts, boolean checkCancel) {
        if (checkCancel && GarbageCleaner.cancelled) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                walk(child, counts, checkCancel);
            }
        } else if (file.isFile()) {
            counts[0]++;
            counts[1] += file.length();
        }
    }

    public static void deleteFile(ScanFile scanFile) {
        delete(scanFile.getFile());
    }

    static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** A scan needs mounted shared storage that the app may read. */
    public static boolean canScan(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            return true;
        }
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
