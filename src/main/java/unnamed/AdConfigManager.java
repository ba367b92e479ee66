package unnamed;

import android.util.Pair;

/**
 * The splash ad's configuration: its ad unit and how many seconds the splash waits for it.
 */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private static final int SPLASH_SECONDS = 5;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public Pair<String, Integer> getStartupAdConfig() {
        return new Pair<>(AdUnifiedManager.INSTANCE.getSplashAdId(), SPLASH_SECONDS);
    }
}
