package unnamed;

import android.content.Context;
import android.os.Debug;

/**
 * Checks the environment the app runs in: a debugger attached to a release build blocks the app's services.
 */
public class EnvironmentChecker {

    private static volatile boolean debuggerAtStart;

    public static void prepare() {
        debuggerAtStart = Debug.isDebuggerConnected();
    }

    public static boolean isBlocked(Context context) {
        return debuggerAtStart && !DebugFlags.isDebug();
    }
}
