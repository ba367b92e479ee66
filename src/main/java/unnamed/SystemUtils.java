/*
 * Small system queries for the junk scan. It gets the activity manager from the context in
 * AppHolder, checks whether external storage is mounted, and checks whether a package is
 * installed.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

/**
 * System look-ups of the junk scan.
 */
public class SystemUtils {

    public static ActivityManager getActivityManager() {
        return (ActivityManager) AppHolder.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }
}
