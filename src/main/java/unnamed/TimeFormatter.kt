package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates for the launch reports: a time as (year-month, day), and whole days since a time.
 */
object TimeFormatter {

    fun splitDate(time: Long): Pair<String, String> {
        val date = Date(time)
        return Pair(SimpleDateFormat("yyyy-MM-", Locale.US).format(date), SimpleDateFormat("dd", Locale.US).format(date))
    }

    fun daysSince(time: Long): Int = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time).toInt()
}
