/*
 * Receives lifecycle events as plain strings, one callback per event.
 */
package unnamed

interface LifecycleHandler {
    fun onLifecycleEvent(event: String)
}
