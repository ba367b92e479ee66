package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the ad framework's SDK start steps (the ad SDKs cannot be had here): each step is logged
 * and counted; nothing else starts.
 */
public class AdInitializer {

    public static volatile int steps;

    public static void initAdCore(Application application) {
        step("ad core");
    }

    public static void initAds(Application application, boolean debug) {
        step("ads, debug " + debug);
    }

    public static void initAdPlatform(Application application) {
        step("ad platform");
    }

    private static void step(String name) {
        steps++;
        Log.d("AdInitializer", name);
    }
}
