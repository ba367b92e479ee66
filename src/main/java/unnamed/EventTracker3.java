package unnamed;

import android.util.Log;

/** The app's analytics events (to the log: the analytics server is not part of the app). */
public class EventTracker3 {

    public static void track(String event, String value) {
        Log.i("EventTracker3", event + "=" + value);
    }
}
