package unnamed

import okhttp3.internal.concurrent.Task

/**
 * label and repeat are kept here; Task gets taskLabel and cancelable.
 */
class CallbackTimeTask(
    @JvmField val callback: () -> Unit,
    @JvmField val label: String,
    @JvmField val repeat: Boolean,
    taskLabel: String,
    cancelable: Boolean
) : Task(taskLabel, cancelable) {
    // Runs the callback once; -1 means the task is not rescheduled.
    override fun runOnce(): Long {
        callback()
        return -1L
    }
}
