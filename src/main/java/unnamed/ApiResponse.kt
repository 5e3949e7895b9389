package unnamed

/**
 * The plain answer of a call that changes something: whether it worked and the user's credits
 * after it.
 */
data class ApiResponse(val success: Boolean = false, val message: String? = null, val credits: Long? = null)
