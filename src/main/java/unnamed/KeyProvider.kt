package unnamed

/**
 * [TimeFormatter] under the VIP splash's names.
 */
object KeyProvider {

    fun split(time: Long): Pair<String, String> = TimeFormatter.splitDate(time)

    fun toKey(time: Long): Int = TimeFormatter.daysSince(time)
}
