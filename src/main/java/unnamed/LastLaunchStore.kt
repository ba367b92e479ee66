package unnamed

/**
 * The previous launch's time (first) and this launch's (second); this launch becomes the previous one.
 */
object LastLaunchStore {

    private const val KEY = "last_launch_time"
    private var lastLaunch: Pair<Long, Long>? = null

    fun getLastLaunch(): Pair<Long, Long> {
        return lastLaunch ?: run {
            val now = System.currentTimeMillis()
            val previous = FlagStore.getLong(KEY, now)
            FlagStore.putLong(KEY, now)
            Pair(previous, now).also { lastLaunch = it }
        }
    }
}
