package unnamed

/**
 * Called by the scan pages right before their 20-second progress animator starts, under two names
 * (prepare and start); the callers use no result and show no effect of it, so it does nothing more.
 */
object StartupHelper {

    fun prepare() {}

    fun start() = prepare()
}
