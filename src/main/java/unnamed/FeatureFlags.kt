package unnamed

/**
 * Whether the ad dialog after a win is on.
 */
class FeatureFlags(private val enabled: Boolean = true) {
    fun isEnabled() = enabled

    companion object {
        val instance = FeatureFlags()
    }
}
