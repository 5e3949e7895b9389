/*
 * Asks for one page of a user's history, beginning at startPosition.
 */
package unnamed

data class GameHistoryRequest(val userId: String?, val startPosition: Int)
