/*
 * Holds one tracking entry: its value, event name and offset, none of them defaulted.
 */
package unnamed

data class Tracking(val value: String, val event: String, val offset: Long)
