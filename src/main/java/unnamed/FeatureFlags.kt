package unnamed

/**
 * Whether the live-wallpaper feature is on.
 */
object FeatureFlags {

    @Volatile
    var enabled = false

    fun isEnabled(): Boolean = enabled

    /** The restricted (review) mode the server puts the user in. */
    fun isRestrictedMode(): Boolean = AppState.isRestricted()
}
