package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Tracks whether the app is in the foreground and which activity was created and resumed last.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private volatile boolean foreground;
    private WeakReference<Activity> created = new WeakReference<>(null);
    private WeakReference<Activity> resumed = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
        created = new WeakReference<>(activity);
    }

    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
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
