package unnamed;

import android.app.Activity;

/** The id an activity's watermark shows: the device id. */
public class ActivityIds {

    public static String getActivityId(Activity activity) {
        return DeviceIdProvider.getDeviceId(activity);
    }
}
