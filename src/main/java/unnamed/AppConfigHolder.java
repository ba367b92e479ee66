package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;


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

    public static class LaunchConfig {

        /** The VIP-ticket splash style is the VIP launch's own; the common splash uses the plain one. */
        public boolean isVipTicketStyle() {
            return false;
        }

        /** The launch intent changes nothing in this configuration. */
        public void handleIntent(Intent intent) {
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
