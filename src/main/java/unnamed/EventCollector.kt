package unnamed

/**
 * Collects events of type [T] for the listeners added under an identifier.
 */
interface EventCollector<T> {
    fun addListener(listener: EventListener<T>, identifier: String)
    fun cleanup()
}
