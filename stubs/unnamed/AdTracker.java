package unnamed;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the ad analytics host (not reachable here): each page's ad view is written to the log only. */
public class AdTracker {

    public static void track(Activity activity) {
        Log.i("AdTracker", "ad page " + activity.getClass().getSimpleName());
    }
}
