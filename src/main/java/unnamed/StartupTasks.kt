package unnamed

/**
 * The start-up work that follows the launch checks: [StartupInitializer] under the names the VIP splash
 * and the app delegate use.
 */
object StartupTasks {

    fun start() = StartupInitializer().start()

    @JvmStatic
    fun run() = start()
}
