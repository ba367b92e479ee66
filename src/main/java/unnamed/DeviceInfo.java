package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen size, read once the first page is created.
 */
public class DeviceInfo {

    public static int screenWidth;
    public static int screenHeight;

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
