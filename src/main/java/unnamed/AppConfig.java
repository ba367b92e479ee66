package unnamed;

import android.content.Intent;

import com.lorvaria.cleaner.home.HomeActivity;

/**
 * The app's configuration values.
 */
public class AppConfig {

    public boolean customNotificationDisabled;
    /** Class whose lookup method turns a name into an activity class name (ReflectiveRouter). */
    public String lookupClassName = "";

    /** The manifest's launcher activity. */
    public Class<?> getLaunchActivityClass() {
        android.app.Application app = PackageNameHelper.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            return launch == null ? null : Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public boolean isCustomNotificationDisabled() {
        return customNotificationDisabled;
    }

    public String getLookupClassName() {
        return lookupClassName;
    }

    public Class<?> getMainActivityClass() {
        return HomeActivity.class;
    }

    public Class<?> getJumpActivityClass() {
        return HomeActivity.class;
    }

    public Class<?> getAfternoonActivityClass() {
        return HomeActivity.class;
    }

    public Class<?> getNightActivityClass() {
        return HomeActivity.class;
    }

    /** Ads are restricted while the app runs in its audit (review) mode. */
    public boolean isAdRestricted() {
        return AppState.isAuditMode();
    }
}
