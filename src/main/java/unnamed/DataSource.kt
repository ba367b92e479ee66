package unnamed

/**
 * [TimeBucket] under the VIP splash's names: the install and last-launch day counts as report buckets.
 */
object DataSource {

    fun currentLabel(days: Int): String = TimeBucket.installBucket(days)

    fun firstLabel(days: Int): String = TimeBucket.lastLaunchBucket(days)
}
