package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id (Android id), the user id the app reports under.
 */
public class DeviceId {

    public static String get(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
