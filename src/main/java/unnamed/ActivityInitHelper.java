package unnamed;

import android.app.Activity;

/** Runs before a translucent activity's super.onCreate: unlocks its orientation where Android 8.0 would throw. */
public class ActivityInitHelper {

    public static void beforeCreate(Activity activity) {
        ScreenOrientationHelper.INSTANCE.tryUnlockOrientation(activity);
    }
}
