package unnamed;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.content.Context;

/**
 * When an app was last used: from its usage stats, or 0 for an app only known from the recent tasks.
 */
public class AppUsageInfo {
    private final long lastTimeUsed;

    public AppUsageInfo(Context context, UsageStats stats) {
        lastTimeUsed = stats.getLastTimeUsed();
    }

    public AppUsageInfo(Context context, ActivityManager.RecentTaskInfo task) {
        lastTimeUsed = 0;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }
}
