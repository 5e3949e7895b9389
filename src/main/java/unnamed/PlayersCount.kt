/*
 * Wraps a player count, zero by default, read through playerCount().
 */
package unnamed

class PlayersCount(private val playerCount: Int = 0) {
    fun playerCount() = playerCount
}
