package unnamed

/**
 * Publishes web view events to the ad SDK's event bus under [identifier].
 */
interface EventPublisher {
    val identifier: String

    /** Publishes at once and gives the bus's answer. */
    fun publishEvent(name: String, params: Map<String, Any?>): Any?

    suspend fun publishEventSuspend(name: String, params: Map<String, Any?> = emptyMap()): Any?

    /** Returns once the bus is ready to take events. */
    suspend fun awaitReady()
}
