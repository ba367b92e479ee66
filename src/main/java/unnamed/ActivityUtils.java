package unnamed;

import android.app.Activity;

/** {@link ActivityInitHelper} under the name the permission guide uses. */
public class ActivityUtils extends ActivityInitHelper {

    public static void initActivity(Activity activity) {
        beforeCreate(activity);
    }
}
