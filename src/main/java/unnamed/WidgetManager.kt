/*
 * Asks the launcher to pin one of three home-screen widgets and checks whether a widget of a given
 * provider class is already placed. Every request goes through requestPin, which gives up before
 * Android O or when that widget is already on the home screen. The object also stores the
 * application passed to init and a splash-showing flag, but the code here only stores both.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear1X1
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear4X1

/**
 * The app's home-screen widgets: asks the launcher to pin one, and tells whether one is placed.
 */
object WidgetManager {

    private var application: Application? = null

    @Volatile
    var splashShowing = false
        private set

    fun init(app: Application) {
        application = app
    }

    fun setSplashShowing(showing: Boolean) {
        splashShowing = showing
    }

    fun requestBoostBatteryWidget(activity: Activity) = requestPin(activity, WidgetClearBoostBattery4X1::class.java)

    fun requestWeChatClear4x1Widget(activity: Activity) = requestPin(activity, WidgetWeChatClear4X1::class.java)

    fun requestWeChatClear1x1Widget(activity: Activity) = requestPin(activity, WidgetWeChatClear1X1::class.java)

    @JvmStatic
    fun isWidgetAdded(context: Context, cls: Class<*>): Boolean {
        // A widget counts as placed when the launcher holds at least one id for its provider
        // class.
        return AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, cls)).isNotEmpty()
    }

    private fun requestPin(activity: Activity, cls: Class<*>): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || isWidgetAdded(activity, cls)) return false
        val manager = AppWidgetManager.getInstance(activity)
        // Returns true only when the launcher supports pin requests and accepts this one; the user
        // may still decline the pin afterwards.
        return manager.isRequestPinAppWidgetSupported && manager.requestPinAppWidget(ComponentName(activity, cls), null, null)
    }
}
