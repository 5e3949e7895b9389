/*
 * Checks how a Game's remaining time maps onto the Open, Preparing and Drawing phases, and that
 * what GameNotifier sets is what GameManager reports. Each phase reports its own remaining time
 * and length, and nextTimeLeft gives the time left at which the next phase begins. The second test
 * registers one listener with each notifier and checks which listener hears which change.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class GameStateTest {
    /**
     * Every game runs 60,000 ms open, then 5,000 ms preparing, then 6,000 ms drawing; only the
     * time left and the winning numbers vary.
     */
    private fun game(remaining: Long, winning: List<Int>? = null) =
        Game(gameId = 7, remainingTime = remaining, fullDurationMs = 60_000, preparingMs = 5_000, drawingMs = 6_000, winningNumbers = winning)

    @Test
    fun phasesFollowTheTimeLeft() {
        val game = game(71_000)
        val open = game.toGameState()
        assertTrue(open is GameState.Open)
        // With 71,000 ms left, the open phase has 71,000 − 5,000 − 6,000 = 60,000 ms left, and it
        // ends when 11,000 ms are left.
        assertEquals(listOf(60_000L, 60_000L, 11_000L), listOf(open.remainingMillis(), open.durationMs(), open.nextTimeLeft()))
        assertFalse(open.isOver())

        val preparing = game.stateAt(open.nextTimeLeft())
        assertTrue(preparing is GameState.Preparing)
        assertEquals(listOf(5_000L, 5_000L, 6_000L), listOf(preparing.remainingTime(), preparing.totalDuration(), preparing.nextTimeLeft()))
        // The boundaries belong to the later phase: exactly 11,000 ms left is Preparing, while
        // 11,001 ms is still Open.
        assertTrue(game.stateAt(11_001) is GameState.Open)

        val drawing = game.stateAt(preparing.nextTimeLeft())
        assertTrue(drawing is GameState.Drawing)
        assertEquals(listOf(6_000L, 6_000L, 0L), listOf(drawing.remainingMillis(), drawing.durationMs(), drawing.nextTimeLeft()))
        assertTrue(drawing.isOver())
        // Drawing reaches down to zero, and it also covers exactly 0 ms left.
        assertTrue(game.stateAt(0) is GameState.Drawing)

        // A game with winning numbers reports isDrawn, and its Drawing state keeps the raw 2,500
        // ms left.
        val drawn = game(2_500, listOf(1, 2, 3, 4, 5, 6))
        assertTrue(drawn.isDrawn())
        assertTrue(drawn.toGameState() is GameState.Drawing)
        assertEquals(2_500L, drawn.toGameState().remainingMillis())
    }

    @Test
    fun whatGameNotifierSetsIsWhatGameManagerGives() {
        val heard = mutableListOf<String>()
        class Screen(val name: String) : GameNotifier.Listener {
            override fun onGameChange(newGame: Game, notifier: GameManager.Listener) {
                heard += "$name game ${newGame.gameId()}"
            }

            override fun onGameStateChange(gameState: GameState) {
                heard += "$name state"
            }
        }
        // Details forwards every GameManager.Listener call to its own Screen named "details", and
        // it is registered with GameManager only.
        class Details : GameManager.Listener by Screen("details")

        val screen = Screen("screen")
        val details = Details()
        GameNotifier.register(screen)
        GameManager.addListener(details)
        val game = game(71_000, listOf(1, 2, 3, 4, 5, 6))
        // The screen passed as the second argument hears no game change, while details does. Both
        // hear the state change, and setTimeLeft reaches neither listener.
        GameNotifier.setGame(game, screen)
        GameNotifier.setGameState(game.stateAt(3_000))
        GameNotifier.setTimeLeft(42)
        assertSame(game, GameManager.currentGame())
        assertTrue(GameManager.currentState() is GameState.Drawing)
        assertEquals(42L, GameManager.currentTimeLeft())
        assertEquals(listOf("details game 7", "screen state", "details state"), heard)
        GameNotifier.unregister(screen)
        GameManager.removeListener(details)
    }
}
