package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/** The app's process state. */
public class AppState {

    /** Whether this process is the one the user sees now. */
    public static boolean isAppForeground() {
        ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
