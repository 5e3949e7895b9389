/*
 * An HTTP status code and message; -1 marks a call that got no reply.
 */
package unnamed

data class ApiError(val code: Int, val message: String)
