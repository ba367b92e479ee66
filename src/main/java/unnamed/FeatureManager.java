package unnamed;

import android.app.Application;

/**
 * Sets up the app's features at start, and those for a returning user.
 */
public class FeatureManager {

    public static void setUp(Application application) {
    }

    public static void onReturningLaunch(Application application) {
    }
}
