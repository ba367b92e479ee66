package unnamed

/**
 * Whether the live-wallpaper feature is on.
 */
object FeatureFlags {

    @Volatile
    var enabled = true

    fun isEnabled(): Boolean = enabled
}
