package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen size, read once the first page is created; and a device id.
 */
public class DeviceInfo {

    public static int screenWidth;
    public static int screenHeight;

    private final String id;

    public DeviceInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
