package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device id the app shows and reports: the MD5 of the device's ANDROID_ID (as the SDK's id supplier gives). */
public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        return AppContext.encode(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
