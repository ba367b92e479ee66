/*
 * Serves as the abstract base for the app's home-screen widgets. Concrete subclasses are the
 * registered providers. On each update it builds the big notification layout, makes a tap open the
 * configured launch activity, and applies the same views to every widget id in one call.
 */
package com.lorvaria.cleaner.widget.widgetprovider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.meldaria.gtsenthra.R;

import unnamed.AppConfigHolder;

/**
 * A home-screen widget of the app showing the notification layout; a tap opens the app's launch activity.
 */
public abstract class LaunchWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_view_big_layout001);
        Intent intent = new Intent(context, AppConfigHolder.getInstance().getConfig().getLaunchActivityClass());
        // Request code 0 with FLAG_UPDATE_CURRENT makes every widget share one PendingIntent,
        // whose intent is refreshed on each update.
        views.setOnClickPendingIntent(R.id.widget_layout, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
