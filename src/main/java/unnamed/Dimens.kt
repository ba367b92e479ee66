package unnamed

import android.content.res.Resources

/** dp to whole pixels on this device's screen. */
fun dpToPxInt(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

@JvmName("dpToPxIntOf")
fun Int.dpToPxInt(): Int = dpToPxInt(this)
