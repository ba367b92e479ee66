package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class AdLoadTracker {

    public static void onLoadResult() {
        Log.d("Analytics", "splash ad load result");
    }
}
