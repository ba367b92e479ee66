/*
 * show builds the tap intent, icon, app-label title and optional timeout. It posts the
 * notification through NotificationPoster under the push tag and the push id, in a channel it
 * creates, then increments a FlagStore counter keyed by today's date plus the id.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.velratix.notification.bean.PushBean;

/**
 * Shows a local push: a notification opening the push's jump link (else the app), closed after its
 * autoCloseTime seconds when autoClose is set; each show is counted for the day (PushManager.shouldShow).
 */
public class NotificationHelper {

    public static final String PUSH_TAG = "push";

    public static void show(Application app, PushBean bean) {
        // An empty jump link opens the app's launch intent. Any other link becomes a VIEW intent
        // restricted to this app's package.
        Intent open = TextUtils.isEmpty(bean.jumpConfig)
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(bean.jumpConfig)).setPackage(app.getPackageName());
        Notification.Builder builder = new Notification.Builder(app)
                .setSmallIcon(AdSdk.getInstance().getNotificationIcon())
                .setContentTitle(app.getString(app.getApplicationInfo().labelRes))
                .setWhen(System.currentTimeMillis());
        // The launch intent can be null; the notification then has no tap action.
        if (open != null) {
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The push id is the request code, so each push keeps its own pending intent.
            // FLAG_UPDATE_CURRENT refreshes the intent when an id repeats.
            builder.setContentIntent(PendingIntent.getActivity(app, (int) bean.id, open, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        if (bean.autoClose && bean.autoCloseTime > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Converts seconds to milliseconds, so an autoCloseTime of 30 gives 30000.
            builder.setTimeoutAfter(bean.autoCloseTime * 1000L);
        }
        NotificationPoster.getInstance(app).post(PUSH_TAG, (int) bean.id, new ChannelConfig(PUSH_TAG, PUSH_TAG), builder, true, true);
        String key = DateUtil.formatNow() + bean.id;
        FlagStore.putInt(key, FlagStore.getInt(key, 0) + 1);
    }
}
