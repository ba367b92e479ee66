package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.meldaria.gtsenthra.R
import java.lang.ref.WeakReference

/**
 * The guide to placing the app's widget by hand, for launchers that cannot pin one on request: attached to
 * the splash that may show it, shown there as a short tip.
 */
object WidgetGuide {

    private var host: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        host = WeakReference(activity)
    }

    fun show(activity: Activity) {
        val target = host?.get()?.takeUnless { it.isFinishing } ?: activity
        AlertDialog.Builder(target).setMessage(R.string.widget_guide_tip).setPositiveButton(android.R.string.ok, null).show()
    }
}
