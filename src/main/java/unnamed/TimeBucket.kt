/*
 * Turns day counts into report labels. For example, 5 gives "4-7", 31 gives "30+", and a negative
 * count gives "0".
 */
package unnamed

/**
 * Day counts grouped into report buckets.
 */
object TimeBucket {

    fun installBucket(days: Int): String = bucket(days)

    fun lastLaunchBucket(days: Int): String = bucket(days)

    private fun bucket(days: Int): String = when {
        days <= 0 -> "0"
        days <= 3 -> "1-3"
        days <= 7 -> "4-7"
        days <= 30 -> "8-30"
        else -> "30+"
    }
}
