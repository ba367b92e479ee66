package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class TraceLog {

    public static void log(String message) {
        Log.d("Analytics", message);
    }
}
