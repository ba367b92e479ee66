package unnamed;

import android.app.Application;

/**
 * The channel the app was distributed through: the manifest's "CHANNEL" meta-data (see {@link AppContext#getChannel()}).
 */
public class ChannelUtils {

    public static String getChannel(Application application) {
        return AppContext.getChannel();
    }
}
