package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics host (not reachable here): each event is written to the log only.
 */
public class StatsReporter {

    public static void report(String category, String action, String label) {
        Log.d("Analytics", category + "/" + action + "/" + label);
    }

    public static void reportDetail(String category, String action, String label, String key, String value) {
        Log.d("Analytics", category + "/" + action + "/" + label + " " + key + "=" + value);
    }
}
