package com.noah.flownotify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Stand-in for the resident "flow" notification library (not on Maven Central): it posts one ongoing
 * notification showing the given RemoteViews (the first as the normal view, the second as the big one);
 * a tap opens the given intent.
 */
public class NewFlowNotification {

    public static final String CHANNEL_ID = "flow_notification";
    public static final int NOTIFICATION_ID = 20211;

    public static void show(Context context, int smallIcon, ArrayList<RemoteViews> views, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(smallIcon)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (!views.isEmpty()) builder.setCustomContentView(views.get(0));
        if (views.size() > 1) builder.setCustomBigContentView(views.get(1));
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
