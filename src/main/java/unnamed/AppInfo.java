/*
 * Snapshot of the installed package's name, version name and int version code, read from the
 * package manager. If the lookup throws NameNotFoundException, from still returns an instance
 * holding the application's package name, an empty version name and code 0, so callers never get
 * null.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's package, version name and version code, for the debug build's app context.
 */
public class AppInfo {

    public final String packageName;
    public final String versionName;
    public final int versionCode;

    private AppInfo(String packageName, String versionName, int versionCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public static AppInfo from(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return new AppInfo(info.packageName, info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo(application.getPackageName(), "", 0);
        }
    }
}
