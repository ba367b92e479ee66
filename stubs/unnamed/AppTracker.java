package unnamed;

import android.util.Log;

/** Stand-in for the analytics host (not reachable here): each report goes to the log only. */
public class AppTracker {

    public static void report(String event, String value) {
        Log.i("AppTracker", event + " " + value);
    }
}
