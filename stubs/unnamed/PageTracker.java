package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each page shown is written to the log only.
 */
public class PageTracker {

    public static void track(Activity activity) {
        Log.d("Analytics", "page " + activity.getClass().getSimpleName());
    }
}
