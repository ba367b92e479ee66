/*
 * Places a widget for each of three providers through Robolectric's AppWidgetManager shadow,
 * clicks the widget's root view, and checks that the launch activity was started. The loop shares
 * one shadow manager, so each widget gets a new id. Each click's intent is taken off the
 * application's queue before the next provider runs, so each assertion sees only that provider's
 * click.
 */
package com.lorvaria.cleaner.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;

import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear1X1;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear4X1;
import com.meldaria.gtsenthra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

/** A placed widget shows the notification layout; a tap on it opens the app's launch activity. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {

    @Test
    public void aTapOnEachPlacedWidgetOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        for (Class<? extends AppWidgetProvider> provider : List.of(WidgetClearBoostBattery4X1.class, WidgetWeChatClear1X1.class, WidgetWeChatClear4X1.class)) {
            // createWidget inflates the given layout, runs the provider's update on the new id and
            // returns that id; getViewFor then gives the view with the provider's remote views
            // applied.
            int id = widgets.createWidget(provider, R.layout.notification_view_big_layout001);
            widgets.getViewFor(id).performClick();
            // The widget's click intent is started from the application context, so it is read
            // from the application's shadow rather than an activity's.
            assertEquals(CleanerADStartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
