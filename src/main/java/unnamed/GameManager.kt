package unnamed

/**
 * The one store of the current game, its phase and its time left, with one listener list. A game
 * set by a listener is told to the listeners of other kinds than the sender.
 */
object GameManager {
    interface Listener {
        fun onGameChange(newGame: Game, notifier: Listener)

        fun onGameStateChange(gameState: GameState)
    }

    private val listeners = mutableListOf<Listener>()
    private var game: Game? = null
    private var state: GameState? = null
    private var timeLeft = 0L

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    fun setGame(game: Game, notifier: Listener) {
        this.game = game
        listeners.filter { it.javaClass != notifier.javaClass }.forEach { it.onGameChange(game, notifier) }
    }

    fun bind(game: Game, listener: Listener) = setGame(game, listener)

    fun setGameState(gameState: GameState) {
        state = gameState
        listeners.toList().forEach { it.onGameStateChange(gameState) }
        // The server gives the winning numbers once the drawing begins: the drawn game is fetched
        // then and handed to every screen.
        if (gameState is GameState.Drawing && game?.isDrawn() == false) {
            Repositories.gameRepository().run { api.currentGame(localDataSource.userId) }.asLiveData { setGame(it, Server) }
        }
    }

    /** The sender of a game fetched here, which every screen hears of. */
    private object Server : Listener {
        override fun onGameChange(newGame: Game, notifier: Listener) {}

        override fun onGameStateChange(gameState: GameState) {}
    }

    fun setTimeLeft(timeLeft: Long) {
        this.timeLeft = timeLeft
    }

    fun currentGame(): Game = game!!

    fun currentState(): GameState = state ?: currentGame().toGameState()

    fun currentTimeLeft() = timeLeft
}

/** The game screen's name for [GameManager]: the same store and the same listeners. */
object GameNotifier {
    typealias Listener = GameManager.Listener

    fun register(listener: Listener) = GameManager.addListener(listener)

    fun unregister(listener: Listener) = GameManager.removeListener(listener)

    fun setGame(game: Game, notifier: Listener) = GameManager.setGame(game, notifier)

    fun setGameState(gameState: GameState) = GameManager.setGameState(gameState)

    fun setTimeLeft(timeLeft: Long) = GameManager.setTimeLeft(timeLeft)
}
