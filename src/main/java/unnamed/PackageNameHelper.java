package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.lorvaria.base.CommonApp;

import java.io.File;

/**
 * The app's package and its cached launch data.
 */
public class PackageNameHelper {

    public static Application getApplication() {
        return CommonApp.getInstance().getApplication();
    }

    public static Context getAppContext() {
        return CommonApp.getInstance().getContext();
    }

    /** The package name cached by the last route launch (widget, notification), if any. */
    public static String getCachedPackage(Context context) {
        return FlagStore.getString("cached_launch_package");
    }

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

    public static String getPackageName() {
        return getAppContext().getPackageName();
    }

    public static boolean isSame(String packageName, String other) {
        return TextUtils.equals(packageName, other);
    }

    /** The VIP splash's name for {@link #getCachedPackage}. */
    public static String getLaunchData(Context context) {
        return getCachedPackage(context);
    }

    public static String packageNameOf(Activity activity) {
        return getPackageName(activity);
    }
}
