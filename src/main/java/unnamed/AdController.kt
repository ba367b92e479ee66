/*
 * Keeps a replaceable ad listener; showing an ad only notifies that listener, when one is set.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

class AdController(listener: AdListener?, config: AdConfig) {
    var listener: AdListener? = listener
        get() {
            return field
        }

    fun showAd(activity: Activity, group: ViewGroup, unitId: String) {
        listener?.onAdShow()
    }
}
