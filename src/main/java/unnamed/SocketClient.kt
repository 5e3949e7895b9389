package unnamed

/**
 * The state of the live connection to the game server: the game it follows and whether it
 * reconnects by itself.
 */
object SocketClient {
    var activeGameId = -1L
        private set
    var autoReconnect = true
        private set

    fun setActiveGameId(gameId: Long) {
        activeGameId = gameId
    }

    fun clearListeners() {
    }

    fun disconnect() {
    }

    fun setAutoReconnect(autoReconnect: Boolean) {
        this.autoReconnect = autoReconnect
    }
}
