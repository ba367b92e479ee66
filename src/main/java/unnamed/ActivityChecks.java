package unnamed;

import android.app.Activity;
import android.content.Context;

/** Checks on activities. */
public class ActivityChecks {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
