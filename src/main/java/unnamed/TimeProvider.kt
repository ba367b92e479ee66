package unnamed

/**
 * [LastLaunchStore] under the VIP splash's name.
 */
object TimeProvider {

    fun getTimeRange(): Pair<Long, Long> = LastLaunchStore.getLastLaunch()
}
