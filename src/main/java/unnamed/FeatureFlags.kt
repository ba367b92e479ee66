package unnamed

/**
 * Whether the live-wallpaper feature is on.
 */
object FeatureFlags {

    @Volatile
    var enabled = false

    fun isEnabled(): Boolean = enabled
}
