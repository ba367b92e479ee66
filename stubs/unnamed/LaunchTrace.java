package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class LaunchTrace {

    public static void mark(String step) {
        Log.d("Analytics", "trace " + step);
    }
}
