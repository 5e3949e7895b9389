package unnamed

object AdBlockerPolicy {
    /** Whether a user who blocks the ad hosts may go on without them: not allowed. */
    fun isSkipAllowed() = false
}
