package unnamed

import java.util.Calendar

/**
 * Day windows: whether two times fall on the same day, and whether a daily step is due again.
 */
object TimeWindowChecker {

    fun isSameTimeWindow(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    fun isSameDay(first: Long, second: Long): Boolean = isSameTimeWindow(first, second)

    /** Due once a day: the last time is not today. */
    fun isDue(last: Long, now: Long): Boolean = !isSameTimeWindow(last, now)
}
