package unnamed;

import com.lorvaria.base.CommonApp;

/**
 * Starts an activity from the background on Vivo and Huawei phones, where a PendingIntent sent from the
 * wallpaper is not let through: a direct start from the application context.
 */
public class VivoUtils {

    public static void startActivity(android.content.Intent intent) {
        CommonApp.getInstance().getContext().startActivity(intent);
    }
}
