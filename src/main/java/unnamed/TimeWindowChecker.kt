package unnamed

import java.util.Calendar

/**
 * Time windows of the app's counters: one window is one calendar day in local time.
 */
object TimeWindowChecker {

    fun isSameTimeWindow(first: Long, second: Long): Boolean = isSameDay(first, second)

    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
