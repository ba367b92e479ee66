package unnamed;

import android.util.Log;

/**
 * The app's analytics events; the analytics host is not part of this build, so each event is logged.
 */
public class EventTracker {

    private static void track(String event) {
        Log.i("EventTracker", event);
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
}
