package unnamed;

import android.app.Application;
import android.content.Context;

import com.lorvaria.base.CommonApp;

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
}
