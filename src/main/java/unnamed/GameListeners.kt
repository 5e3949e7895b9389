package unnamed

/**
 * Tells the game screens the coins that invites and offers earn, from the server's configuration.
 */
object GameListeners {
    interface Listener {
        fun onConfigChanged(config: CoinsConfig?) {}
    }

    private val listeners = mutableListOf<Listener>()

    fun register(listener: Listener) {
        listeners += listener
    }

    fun unregister(listener: Listener) {
        listeners -= listener
    }

    fun defaultConfig(): CoinsConfig? = UserManager.configuration?.let(::CoinsConfig)

    fun configChanged() = listeners.toList().forEach { it.onConfigChanged(defaultConfig()) }
}
