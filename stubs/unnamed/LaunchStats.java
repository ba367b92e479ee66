package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class LaunchStats {

    public static void markProgressStart() {
        Log.d("Analytics", "splash progress start");
    }
}
