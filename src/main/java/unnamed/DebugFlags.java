package unnamed;

import android.content.pm.ApplicationInfo;

import com.lorvaria.base.CommonApp;

/**
 * Whether this is a debuggable build.
 */
public class DebugFlags {

    public static boolean isDebug() {
        return (CommonApp.getInstance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
