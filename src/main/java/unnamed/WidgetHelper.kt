package unnamed

import android.app.Activity
import android.content.Context
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1

/**
 * [WidgetManager] under the VIP splash's names: the widget it asks for is the boost/battery one.
 */
object WidgetHelper {

    fun requestAddWidget(activity: Activity) = WidgetManager.requestBoostBatteryWidget(activity)

    @JvmStatic
    fun hasWidget(context: Context, cls: Class<*>): Boolean = WidgetManager.isWidgetAdded(context, cls)
}
