package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class StatReporter {

    public static void reportStage(String stage) {
        Log.d("Analytics", "stage " + stage);
    }

    public static void reportEvent(String event) {
        Log.d("Analytics", event);
    }
}
