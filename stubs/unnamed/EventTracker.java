package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class EventTracker {

    public static void reportInstallDates(String installDate, String lastLaunchDate) {
        Log.d("Analytics", "install " + installDate + " last " + lastLaunchDate);
    }

    public static void reportTimeBuckets(String installBucket, String lastLaunchBucket) {
        Log.d("Analytics", "buckets " + installBucket + " " + lastLaunchBucket);
    }

    public static void reportLaunchIntent(android.content.Intent intent) {
        Log.d("Analytics", "launch " + intent);
    }

    public static void reportWallpaperSet() {
        Log.d("Analytics", "wallpaper set");
    }

    public static void reportWallpaperNotSet() {
        Log.d("Analytics", "wallpaper not set");
    }

    public static void track(String event) {
        Log.d("Analytics", event);
    }
}
