package unnamed

/**
 * The start-up work that waits for the ad framework's start (or, on the VIP splash, for the membership
 * check), under two names (run and start): once a process. Its callers use no result and show no effect
 * of it, so it keeps only that it ran.
 */
object StartupTasks {

    @Volatile
    var started = false
        private set

    @JvmStatic
    fun run() = start()

    fun start() {
        started = true
    }
}
