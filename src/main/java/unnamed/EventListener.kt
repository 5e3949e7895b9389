/*
 * Receives single events of type T; EventCollector registers these under identifiers.
 */
package unnamed

interface EventListener<T> {
    fun onEvent(event: T)
}
