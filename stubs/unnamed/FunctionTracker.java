package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class FunctionTracker {

    public static void track(String event, String page, String function, String source, String extra) {
        Log.d("Analytics", event + "/" + page + "/" + function + "/" + source + "/" + extra);
    }
}
