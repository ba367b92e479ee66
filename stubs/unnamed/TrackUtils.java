package unnamed;

import android.util.Log;

import java.util.Arrays;

/** Stand-in for the analytics host (not reachable here): each event and its key/value pairs go to the log only. */
public class TrackUtils {

    public static void track(String event, String... keyValues) {
        Log.i("TrackUtils", event + " " + Arrays.toString(keyValues));
    }
}
