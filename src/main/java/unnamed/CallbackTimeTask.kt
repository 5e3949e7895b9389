package unnamed

/**
 * label and repeat are kept here; QueuedTask gets taskLabel and repeatable.
 */
class CallbackTimeTask(
    @JvmField val callback: () -> Unit,
    @JvmField val label: String,
    @JvmField val repeat: Boolean,
    taskLabel: String,
    repeatable: Boolean
) : QueuedTask(taskLabel, repeatable) {
    // Runs the callback once; -1 means the task is not rescheduled.
    override fun execute(): Long {
        callback()
        return -1L
    }
}
