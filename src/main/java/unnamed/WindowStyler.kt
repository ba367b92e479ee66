package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * The pages' window style: a transparent status bar over the page, with dark status-bar icons when
 * [darkIcons] is true and light ones otherwise.
 */
object WindowStyler {

    fun applyStyle(activity: Activity, darkIcons: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (darkIcons) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
