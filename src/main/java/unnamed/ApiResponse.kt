package unnamed

/**
 * The plain answer of a call that changes something, or of one refused: the server's message and
 * the user's credits after it.
 */
data class ApiResponse(val message: String? = null, val credits: Long? = null)
