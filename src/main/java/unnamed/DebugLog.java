/*
 * Four static logging entry points share one flag: debugLog and debugTrace act only when
 * debugEnabled is true, while the two Always variants ignore it.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The methods only check the message; nothing is printed.
 */
public class DebugLog {

    /**
     * Off by default, and a change affects every later debugLog and debugTrace call.
     */
    public static boolean debugEnabled = false;

    public static void debugLog(String tag) {
        if (debugEnabled) {
            TextUtils.isEmpty(tag);
        }
    }

    public static void logMessageAlways(String tag) {
        TextUtils.isEmpty(tag);
    }

    public static void debugTrace(String tag) {
        if (debugEnabled) {
            TextUtils.isEmpty(tag);
        }
    }

    public static void logErrorAlways(String tag) {
        TextUtils.isEmpty(tag);
    }
}
