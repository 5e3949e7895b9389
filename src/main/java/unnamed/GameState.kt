package unnamed

/**
 * A phase of a draw: Open (picks allowed), Preparing (winning numbers being generated) and Drawing
 * (numbers revealed; the draw is over when it ends). [remainingMillis] is what is left of the
 * phase, and [nextTimeLeft] the draw's time left when the next phase starts.
 */
sealed class GameState(private val remaining: Long, private val duration: Long, private val after: Long) {
    class Open(remaining: Long, duration: Long, after: Long) : GameState(remaining, duration, after)

    class Preparing(remaining: Long, duration: Long, after: Long) : GameState(remaining, duration, after)

    class Drawing(remaining: Long, duration: Long, after: Long) : GameState(remaining, duration, after)

    fun remainingMillis() = remaining

    fun remainingTime() = remaining

    fun durationMs() = duration

    fun totalDuration() = duration

    fun isOver() = this is Drawing

    fun nextTimeLeft() = after
}
