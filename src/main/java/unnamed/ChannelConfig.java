package unnamed;

import android.app.NotificationManager;

/**
 * A notification channel as the app wants it: id, name, importance.
 */
public class ChannelConfig {

    public String id;
    public String name;
    public int importance = NotificationManager.IMPORTANCE_DEFAULT;

    public ChannelConfig(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
