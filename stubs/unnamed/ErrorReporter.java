package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class ErrorReporter {

    public static void report(String error) {
        Log.d("Analytics", "error " + error);
    }
}
