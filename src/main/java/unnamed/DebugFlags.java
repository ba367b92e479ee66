package unnamed;

import android.content.pm.ApplicationInfo;

/** Whether this is a debuggable build. */
public class DebugFlags {

    public static boolean isDebug() {
        return (AppContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
