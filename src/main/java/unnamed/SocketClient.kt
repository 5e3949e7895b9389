package unnamed

/**
 * The state of the live connection to the game server: the game it follows, its listeners and
 * whether it reconnects by itself.
 */
object SocketClient {
    var activeGameId = -1L
        private set
    var autoReconnect = true
        private set
    var connected = false
        private set
    private val listeners = mutableListOf<GameManager.Listener>()

    fun setActiveGameId(gameId: Long) {
        activeGameId = gameId
    }

    fun clearListeners() = listeners.clear()

    fun disconnect() {
        connected = false
    }

    fun setAutoReconnect(autoReconnect: Boolean) {
        this.autoReconnect = autoReconnect
    }
}
