package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each page view is written to the log only.
 */
public class Analytics {

    public static void logPage(String page) {
        Log.d("Analytics", "page " + page);
    }
}
