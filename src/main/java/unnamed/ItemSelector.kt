package unnamed

/**
 * [InstallTimeStore] under the VIP splash's name.
 */
object ItemSelector {

    fun getTime(): Long = InstallTimeStore.getInstallTime()
}
