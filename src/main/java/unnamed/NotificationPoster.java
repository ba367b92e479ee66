/*
 * One shared poster holds the application context. post assigns the channel on Android 8 and
 * later, creating it first when asked (silent, with badges), applies auto-cancel, and notifies
 * under a tag and id. cancel removes a notification by the same pair.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Posts and cancels the app's notifications, creating their channel on Android 8+.
 */
public class NotificationPoster {

    private static NotificationPoster instance;
    private final Context context;

    private NotificationPoster(Context context) {
        // Stores the application context, so the static instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationPoster getInstance(Context context) {
        // Compares application contexts, so any activity or service of the same app reuses the
        // instance. A different application context replaces it.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NotificationPoster(context);
        }
        return instance;
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates (or updates) the channel; a silent one has no sound, vibration or lights. */
    public void createChannel(ChannelConfig config, boolean silent, boolean showBadge) {
        // Notification channels exist only from Android 8, so earlier versions return here and
        // post skips channels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(config.id, config.name, config.importance);
        if (silent) {
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.enableLights(false);
        }
        channel.setShowBadge(showBadge);
        getNotificationManager().createNotificationChannel(channel);
    }

    public void cancel(String tag, int id) {
        getNotificationManager().cancel(tag, id);
    }

    /** Posts the builder's notification under tag and id, in the config's channel (created first when asked). */
    public void post(String tag, int id, ChannelConfig config, Notification.Builder builder, boolean autoCancel, boolean createChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (createChannel) {
                createChannel(config, true, true);
            }
            // From Android 8 a notification needs a channel to be shown, so the config's id is set
            // on every post on those versions.
            builder.setChannelId(config.id);
        }
        builder.setAutoCancel(autoCancel);
        getNotificationManager().notify(tag, id, builder.build());
    }
}
