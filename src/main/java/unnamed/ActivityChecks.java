package unnamed;

import android.app.Activity;

/**
 * Checks on activities.
 */
public class ActivityChecks {

    /** No activity, or one that is finishing or gone. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
