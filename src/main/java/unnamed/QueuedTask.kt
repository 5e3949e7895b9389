package unnamed

/**
 * A task run from a queue: [execute] returns the delay in ms before it runs again, or -1 when it is
 * not rescheduled.
 */
abstract class QueuedTask(@JvmField val taskLabel: String, @JvmField val repeatable: Boolean) {
    abstract fun execute(): Long
}
