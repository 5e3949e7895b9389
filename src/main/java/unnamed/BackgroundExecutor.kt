/*
 * Runs submitted blocks one at a time, in order, on one shared background thread.
 */
package unnamed

import java.util.concurrent.Executors

object BackgroundExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
