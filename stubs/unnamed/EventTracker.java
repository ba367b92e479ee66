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
        Log.i("EventTracker", event);
    }

    public static void trackShow(String event) {
        track("show " + event);
    }

    public static void trackClick(String event) {
        track("click " + event);
    }

    public static void trackTimes(String installDate, String lastLaunchDate) {
        reportInstallDates(installDate, lastLaunchDate);
    }

    public static void trackLabels(String installBucket, String lastLaunchBucket) {
        reportTimeBuckets(installBucket, lastLaunchBucket);
    }

    public static void trackWallpaperRequest() {
        Log.d("Analytics", "wallpaper requested");
    }

    public static void trackWallpaperSuccess() {
        reportWallpaperSet();
    }

    public static void trackWallpaperFailure() {
        reportWallpaperNotSet();
    }

    public static void track(String event, String key, String value) {
        Log.i("EventTracker", event + " " + key + "=" + value);
    }

    public static void track(String event, String key, String value, String key2, String value2) {
        Log.i("EventTracker", event + " " + key + "=" + value + " " + key2 + "=" + value2);
    }

    public static void trackShowPosted() {
        track("show_posted");
    }

    public static void trackShowAlive() {
        track("show_alive");
    }

    public static void trackShowAliveCounted() {
        track("show_alive_counted");
    }

    public static void trackShowAliveOnLastChannel() {
        track("show_alive_last_channel");
    }

    public static void trackRefreshPosted() {
        track("refresh_posted");
    }

    public static void trackRefreshAlive() {
        track("refresh_alive");
    }

    public static void trackRefreshAliveCounted() {
        track("refresh_alive_counted");
    }

    public static void trackRefreshAliveOnLastChannel() {
        track("refresh_alive_last_channel");
    }

    public static void track(String event, String... params) {
        Log.i("EventTracker", event + " " + java.util.Arrays.toString(params));
    }

    public static void trackPageShow() {
        track("page_show");
    }

    public static void trackPageReady() {
        track("page_ready");
    }

    public static void trackScanStart() {
        track("scan_start");
    }

    public static void trackCleanStart() {
        track("clean_start");
    }

    public static void trackBack() {
        track("back");
    }

    public static void trackResult(String result) {
        track("result", result);
    }
}
