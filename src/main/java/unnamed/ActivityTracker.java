package unnamed;

import android.app.Activity;

/**
 * Tracks whether the app is in the foreground; the pages' creation and resumption need nothing kept.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private volatile boolean foreground;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    /** Busy while the app is not in the foreground: a page opened now would open behind the user's back. */
    public boolean isBusy() {
        return !foreground;
    }
}
