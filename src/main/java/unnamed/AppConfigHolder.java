package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;

import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;

/**
 * The app's configuration: which activities it opens, how the splash starts, and the live-wallpaper prompt.
 */
public class AppConfigHolder {

    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    private final AppConfig config = new AppConfig();
    private final LaunchConfig launchConfig = new LaunchConfig();
    private final WallpaperConfig wallpaperConfig = new WallpaperConfig();

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public AppConfig getConfig() {
        return config;
    }

    public LaunchConfig getLaunchConfig() {
        return launchConfig;
    }

    public LaunchConfig getLaunchHandler() {
        return launchConfig;
    }

    public WallpaperConfig getWallpaperConfig() {
        return wallpaperConfig;
    }

    public WallpaperConfig getWallpaperHelper() {
        return wallpaperConfig;
    }

    public static class AppConfig {

        public Class<?> getLaunchActivityClass() {
            return CleanerADStartActivity.class;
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

        public boolean isCustomNotificationDisabled() {
            return false;
        }

        public String getLookupClassName() {
            return HomeActivity.class.getName();
        }
    }

    public static class LaunchConfig {

        private Intent lastIntent;

        /** The VIP-ticket splash style is the VIP launch's own; the common splash uses the plain one. */
        public boolean isVipTicketStyle() {
            return false;
        }

        public void handleIntent(Intent intent) {
            lastIntent = intent;
        }
    }

    public static class WallpaperConfig {

        private String source = "";

        public void setSource(String source) {
            this.source = source;
        }

        /** True while this app's live wallpaper is the one set. */
        public boolean isWallpaperSet(Activity activity) {
            WallpaperInfo info = WallpaperManager.getInstance(activity).getWallpaperInfo();
            return info != null && activity.getPackageName().equals(info.getPackageName());
        }

        public void requestSetWallpaper(Activity activity, int requestCode) {
            Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            intent.putExtra("source", source);
            activity.startActivityForResult(intent, requestCode);
        }

        public void requestWallpaper(Activity activity, int requestCode) {
            requestSetWallpaper(activity, requestCode);
        }
    }
}
