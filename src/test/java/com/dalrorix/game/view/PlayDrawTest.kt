/*
 * Plays a draw through the game details screen, with the app's clock and the server moved by hand.
 * Numbers are picked by clicking grid rows and submitted, and the server's record of the user is
 * read back to see what was registered. The clock is then advanced to and through the drawing, one
 * second at a time. Along the way the test compares the revealed winning numbers, the match count,
 * the win dialog, the credits and the next draw's countdown with what the server was told. Other
 * tests cover opening the details mid-drawing, submitting without consent forms, and a draw with
 * no win.
 */
package com.dalrorix.game.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrorix.AppHarness
import com.dalrorix.R
import com.dalrorix.data
import com.dalrorix.game.viewModel.GameViewModel
import com.dalrorix.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.PrimaryConsentForm
import unnamed.SecondaryConsentForm
import unnamed.TimeFormatter
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class PlayDrawTest {
    private val app = AppHarness().launch()

    @After
    fun stop() = app.close()

    /**
     * Looks in the last fragment of the activity's manager, whatever its type; requireView throws
     * when that fragment has no view.
     */
    private fun <T : View> view(id: Int): T = app.activity.supportFragmentManager.fragments.last().requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun tapNumber(number: Int) {
        // Grid positions start at zero, so number n is at position n - 1; the row must already be
        // laid out, or the !! throws.
        view<RecyclerView>(R.id.numbersRecyclerView).findViewHolderForAdapterPosition(number - 1)!!.itemView
            .findViewById<View>(R.id.numberItemContainer).performClick()
    }

    /** Opens the details from the game screen, with the grid laid out. */
    private fun openDetails() {
        app.activity.findViewById<View>(R.id.startGameButton).performClick()
        app.advance(500)
    }

    /** Lets [seconds] pass a second at a time, answering the network on the way. */
    private fun pass(seconds: Int) = repeat(seconds) {
        // Each second the clock moves, then the thread sleeps 30 ms so that answers from network
        // threads can arrive, and only then does the main looper run what they posted.
        app.advance(1_000)
        Thread.sleep(30)
        app.idle()
    }

    /** Lets seconds pass until [done] holds, [maxSeconds] at most. */
    private fun passUntil(maxSeconds: Int, done: () -> Boolean) {
        // Once done holds, the remaining iterations no longer pass time; the assert fails the test
        // if done never held within maxSeconds.
        repeat(maxSeconds) { if (!done()) pass(1) }
        assertTrue(done())
    }

    @Test
    fun pickTakeTheBonusWatchTheDrawAndSeeTheWin() {
        openDetails()
        assertEquals(49, view<RecyclerView>(R.id.numbersRecyclerView).childCount)
        assertFalse(view<View>(R.id.selectLastNumbers).isShown)
        // A seventh pick is refused while six are held. Tapping 40 again removes it, and 41 then
        // fits, which leaves 3, 14, 15, 26, 35, 41.
        listOf(3, 14, 15, 26, 35, 40, 41).forEach(::tapNumber)
        tapNumber(40)
        tapNumber(41)
        assertEquals("3, 14, 15, 26, 35, 41", text(R.id.yourNumbers))
        view<View>(R.id.submitButton).performClick()
        // After the first submit, the same button turns into the offer of two more numbers for a
        // video.
        idleUntil { text(R.id.submitButton) == "Watch a video for 2 more numbers" }
        pass(1)
        view<View>(R.id.submitButton).performClick()
        pass(1)
        // A second after the offer is taken, the screen asks for exactly two more numbers.
        assertEquals("Select 2 numbers", text(R.id.selectNumbersTextView))
        tapNumber(7)
        tapNumber(8)
        view<View>(R.id.submitButton).performClick()
        idleUntil { text(R.id.nNumbersAreSelectedTextView) == "8" }
        // The bonus pair is appended after the first six, so the server holds eight numbers in the
        // order they were picked.
        assertEquals(listOf(3, 14, 15, 26, 35, 41, 7, 8), app.server.user(UserManager.getCurrentUser()!!.id!!)!!.lastNumbers)

        // The clock moves on to the drawing's start, then a second at a time.
        app.server.fixNextWinningNumbers(listOf(3, 14, 7, 1, 2, 8))
        val details = app.activity.supportFragmentManager.fragments.last() as GameDetailsFragment
        // Moves the clock to the start of the drawing, which is the remaining time minus the
        // server's drawingMs.
        app.advance(details.game.remainingTime() - app.server.drawingMs)
        // Then takes up to 20 steps of 50 ms until the label reads Drawing now.
        repeat(20) { if (text(R.id.nextDrawInTextView) != "Drawing now") app.advance(50) }
        idleUntil { view<View>(R.id.winningNumbersContainer).isShown }
        // Each second reveals one more number, in the order the server fixed them.
        val revealed = (1..6).map { pass(1); text(R.id.winningNumbers) }
        assertEquals(listOf("3", "3, 14", "3, 14, 7", "3, 14, 7, 1", "3, 14, 7, 1, 2", "3, 14, 7, 1, 2, 8"), revealed)
        // Of the eight picks, 3, 14, 7 and 8 are among the winning numbers, so the label says 4.
        assertEquals("4 matches", text(R.id.matchTextView))

        pass(1)
        // A second after the last number, the win dialog must be showing and the credits must read
        // 1,000.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && app.credits() == "1,000" }
        assertEquals("You guessed 4 numbers!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString())
        assertEquals("+1000", app.coinsLabelsAdded.single().text.toString())
        // The next draw counts down the server's time left (to the second its countdown last showed).
        val timeLeft = GameViewModel().gameStarted.data().toGameState().remainingMillis() / 1000
        // Turns the mm:ss timer text into seconds; for example 01:05 gives 1 * 60 + 5 = 65.
        val shown = text(R.id.timerTextView).split(":").let { (minutes, seconds) -> minutes.toInt() * 60 + seconds.toInt() }
        assertEquals("Draw #2", text(R.id.drawNumberTextView))
        // A difference of 0 or 1 second passes, but a shown value below the server's fails.
        assertTrue(shown - timeLeft in 0..1)
    }

    @Test
    fun detailsOpenedDuringTheDrawingShowEachWinningNumberAndMatchOnce() {
        openDetails()
        val picked = listOf(5, 17, 31, 1, 2, 3)
        picked.forEach(::tapNumber)
        view<View>(R.id.submitButton).performClick()
        // Waits until the server has counted one registration for the user.
        idleUntil { registrations() == 1 }
        // Back leaves the details, so the drawing begins while they are closed.
        app.activity.onBackPressed()
        val winning = listOf(5, 17, 23, 31, 40, 44)
        app.server.fixNextWinningNumbers(winning)
        passUntil(80) { app.activity.findViewById<TextView>(R.id.nextDrawInTextView).text == "Drawing now" }
        // About four seconds of the drawing are left when the details open again.
        app.advance(2_000)
        openDetails()
        idleUntil { view<View>(R.id.winningNumbersContainer).isShown }
        // Every list shown, read a tenth of a second apart, is a start of the server's numbers
        // with its matches counted once; a number is revealed each second.
        val seen = mutableListOf<List<Int>>()
        // Sixty reads taken 100 ms apart cover six seconds of the drawing.
        repeat(60) {
            // Before any number is revealed, the empty text splits into one empty string, which
            // the filter drops.
            val numbers = text(R.id.winningNumbers).split(", ").filter { it.isNotEmpty() }.map { it.toInt() }
            // Only a list that differs from the last one recorded is checked, so each reveal
            // counts once even though it is read about ten times.
            if (numbers.isNotEmpty() && numbers != seen.lastOrNull()) {
                assertEquals(winning.take(numbers.size), numbers)
                // The digits of the match label must equal how many shown numbers are among the
                // picks; for example, after 5, 17, 23 the label is 2.
                assertEquals(numbers.count { it in picked }, text(R.id.matchTextView).filter { it.isDigit() }.toInt())
                seen += numbers
            }
            app.advance(100)
        }
        assertTrue(seen.size >= 4)
    }

    /**
     * Reads the current user's registration count from the server; this needs a signed-in user, or
     * the !! throws.
     */
    private fun registrations() = app.server.user(UserManager.getCurrentUser()!!.id!!)!!.registrations

    @Test
    fun withoutOffersTheSubmitWaitsForConsentOrTheTimeoutAndRegistersOnce() {
        // Clears the private static instance field of both consent form classes by reflection, so
        // the submit below runs with no form instance.
        listOf(PrimaryConsentForm::class.java, SecondaryConsentForm::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        openDetails()
        view<View>(R.id.selectRandomNumbers).performClick()
        val picked = text(R.id.yourNumbers).split(", ").map { it.toInt() }
        // The random pick must be six distinct numbers, each within 1..49.
        assertEquals(6, picked.distinct().size)
        assertTrue(picked.all { it in 1..49 })
        view<View>(R.id.submitButton).performClick()
        // Twelve seconds must bring exactly one registration, holding the randomly picked numbers.
        pass(12)
        assertEquals(1, registrations())
        assertEquals(picked, app.server.user(UserManager.getCurrentUser()!!.id!!)!!.lastNumbers)
    }

    @Test
    fun aPlayedDrawWithoutAWinShowsTheDrawResult() {
        openDetails()
        (1..6).forEach(::tapNumber)
        view<View>(R.id.submitButton).performClick()
        // None of the picks 1..6 is among 11..16, so this draw is lost.
        app.server.fixNextWinningNumbers(listOf(11, 12, 13, 14, 15, 16))
        passUntil(80) { ShadowAlertDialog.getLatestAlertDialog() != null }
        val result = ShadowAlertDialog.getLatestAlertDialog()
        // The result dialog is titled with the draw, and its message ends with the no-win line.
        assertEquals("Draw #1", shadowOf(result).title.toString())
        assertTrue(shadowOf(result).message.toString().endsWith("No win this time."))
    }
}
