package unnamed;

import android.app.Activity;

/**
 * Reads the splash ad's configuration before the splash needs it.
 */
public class SplashPreloader {

    private final Activity activity;

    private SplashPreloader(Activity activity) {
        this.activity = activity;
    }

    public static SplashPreloader with(Activity activity) {
        return new SplashPreloader(activity);
    }

    public void preload() {
        AdConfigManager.getInstance().getStartupAdConfig();
    }
}
