package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class EventTracker3 {

    public static void setNewUser(boolean newUser) {
        Log.d("Analytics", "newUser=" + newUser);
    }

    public static void trackEvent(String event) {
        Log.d("Analytics", event);
    }

    public static void trackLaunchStep(String step) {
        Log.d("Analytics", "launch " + step);
    }

    public static void trackProperty(String key, String value) {
        Log.d("Analytics", key + "=" + value);
    }

    public static void track(String event, String value) {
        Log.d("Analytics", event + "=" + value);
    }
}
