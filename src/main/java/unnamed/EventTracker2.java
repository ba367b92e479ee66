/*
 * Writes debug events to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

/** The app's debug event log. */
public class EventTracker2 {

    public static void log(String tag, String message) {
        Log.d("EventTracker2", tag + ": " + message);
    }

    /**
     * The event name takes the tag's place in the logged "tag: message" line.
     */
    public static void track(String event, String value) {
        log(event, value);
    }
}
