package unnamed

/**
 * A draw as the game server sends it for the signed-in user. Its phases last [fullDurationMs]
 * (open for picks), [preparingMs] and [drawingMs] (one winning number revealed a second);
 * [remainingTime] runs to the end of the last one.
 */
class Game(
    private val gameId: Long = 0,
    private val drawNumber: Int = 0,
    private val prizes: Map<String, Long> = emptyMap(),
    private val awards: Map<String, Long> = emptyMap(),
    private val remainingTime: Long = 0,
    private val fullDurationMs: Long = 0,
    private val preparingMs: Long = 0,
    private val drawingMs: Long = 0,
    private val participants: List<String>? = null,
    private val playerNumbers: List<Int>? = null,
    private val winningNumbers: List<Int>? = null,
    private val maxNumber: Int = 0,
    private var pickCount: Int = 0,
    private val bonusCount: Int = 0,
    private var bonusActive: Boolean = false,
    private val videoGated: Boolean = false,
    private val videoOffsetMs: Long = 0,
    private val videoThresholdMs: Long = 0,
    private var playerCount: Int = 0
) {
    fun gameId() = gameId
    fun drawNumber() = drawNumber
    fun prizes() = prizes
    fun awards() = awards
    fun remainingTime() = remainingTime
    fun fullDurationMs() = fullDurationMs
    fun participants() = participants
    fun playerNumbers() = playerNumbers
    fun winningNumbers() = winningNumbers
    fun maxNumber() = maxNumber
    fun pickCount() = pickCount
    fun bonusCount() = bonusCount
    fun hasBonus() = bonusActive
    fun videoOffsetMs() = videoOffsetMs
    fun videoThresholdMs() = videoThresholdMs
    fun playerCount() = playerCount

    /** Drawn once its winning numbers are known. */
    fun isDrawn() = !winningNumbers.isNullOrEmpty()

    /** A draw whose picks follow a video: gated by the server, or by the bonus video until its numbers are in. */
    fun isVideoGated() = videoGated || bonusActive && playerNumbers.orEmpty().size < pickCount

    fun setPickCount(pickCount: Int) {
        this.pickCount = pickCount
    }

    fun setBonusActive(bonusActive: Boolean) {
        this.bonusActive = bonusActive
    }

    fun setPlayerCount(playerCount: Int) {
        this.playerCount = playerCount
    }

    fun toGameState() = stateAt(remainingTime)

    /** The phase in which [timeLeft] ms remain before the draw ends. */
    fun stateAt(timeLeft: Long): GameState = when {
        timeLeft <= drawingMs -> GameState.Drawing(timeLeft, drawingMs, 0)
        timeLeft <= drawingMs + preparingMs -> GameState.Preparing(timeLeft - drawingMs, preparingMs, drawingMs)
        else -> GameState.Open(timeLeft - drawingMs - preparingMs, fullDurationMs, drawingMs + preparingMs)
    }
}
