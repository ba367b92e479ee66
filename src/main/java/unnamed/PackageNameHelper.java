package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;

/**
 * Package look-ups: an app's icon, whether it is gone, its cache, and an activity's package.
 */
public class PackageNameHelper {

    public static Drawable loadIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Deletes the app's cache that this app can reach: its folder Android/data/(package)/cache on shared storage, and the own cache for this app. */
    public static void clearPackageCache(Context context, String packageName) {
        File external = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
        GarbageUtils.delete(external);
        if (context.getPackageName().equals(packageName)) {
            File[] own = context.getCacheDir().listFiles();
            if (own != null) {
                for (File file : own) {
                    GarbageUtils.delete(file);
                }
            }
        }
    }

    public static boolean isUninstalled(Context context, String packageName) {
        return !SystemUtils.isPackageInstalled(context, packageName);
    }

    public static String getPackageName(Activity activity) {
        return activity.getPackageName();
    }
}
