package com.dalrorix.game.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrorix.AppHarness
import com.dalrorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.PrimaryConsentForm
import unnamed.SecondaryConsentForm
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class PlayDrawTest {
    private val app = AppHarness().launch()

    @After
    fun stop() = app.close()

    private fun <T : View> view(id: Int): T = app.activity.supportFragmentManager.fragments.last().requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun tapNumber(number: Int) {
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
        app.advance(1_000)
        Thread.sleep(30)
        app.idle()
    }

    /** Lets seconds pass until [done] holds, [maxSeconds] at most. */
    private fun passUntil(maxSeconds: Int, done: () -> Boolean) {
        repeat(maxSeconds) { if (!done()) pass(1) }
        assertTrue(done())
    }

    @Test
    fun pickSubmitWatchTheDrawAndSeeTheWin() {
        openDetails()
        listOf(3, 14, 15, 26, 35, 40, 41).forEach(::tapNumber)
        tapNumber(40)
        tapNumber(41)
        assertEquals("3, 14, 15, 26, 35, 41", text(R.id.yourNumbers))
        view<View>(R.id.submitButton).performClick()
        pass(1)
        val user = UserManager.getCurrentUser()!!.id!!
        assertEquals(listOf(3, 14, 15, 26, 35, 41), app.server.user(user)!!.lastNumbers)

        app.server.fixNextWinningNumbers(listOf(3, 14, 15, 1, 2, 4))
        passUntil(70) { text(R.id.nextDrawInTextView) == "Generating numbers" }
        passUntil(20) { text(R.id.matchTextView) == "3 matches" }
        assertTrue(text(R.id.winningNumbers).startsWith("3, 14, 15, 1"))
        passUntil(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("You guessed 3 numbers!", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Prize: 250 coins", dialog.findViewById<TextView>(R.id.award).text.toString())
    }

    private fun registrations() = app.server.user(UserManager.getCurrentUser()!!.id!!)!!.registrations

    @Test
    fun withoutOffersTheSubmitWaitsForConsentOrTheTimeoutAndRegistersOnce() {
        listOf(PrimaryConsentForm::class.java, SecondaryConsentForm::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        openDetails()
        view<View>(R.id.selectRandomNumbers).performClick()
        val picked = text(R.id.yourNumbers).split(", ").map { it.toInt() }
        assertEquals(6, picked.distinct().size)
        assertTrue(picked.all { it in 1..49 })
        view<View>(R.id.submitButton).performClick()
        pass(12)
        assertEquals(1, registrations())
        assertEquals(picked, app.server.user(UserManager.getCurrentUser()!!.id!!)!!.lastNumbers)
    }

    @Test
    fun theBonusVideoLetsTheExtraNumbersBeSubmitted() {
        openDetails()
        (1..6).forEach(::tapNumber)
        view<View>(R.id.submitButton).performClick()
        pass(1)
        assertEquals("Watch a video for 2 more numbers", text(R.id.submitButton))
        view<View>(R.id.submitButton).performClick()
        pass(1)
        assertEquals("Select 2 numbers", text(R.id.selectNumbersTextView))
        tapNumber(7)
        tapNumber(8)
        view<View>(R.id.submitButton).performClick()
        pass(1)
        assertEquals((1..8).toList(), app.server.user(UserManager.getCurrentUser()!!.id!!)!!.lastNumbers)
        assertEquals(2, registrations())
    }

    @Test
    fun aPlayedDrawWithoutAWinShowsTheDrawResult() {
        openDetails()
        (1..6).forEach(::tapNumber)
        view<View>(R.id.submitButton).performClick()
        app.server.fixNextWinningNumbers(listOf(11, 12, 13, 14, 15, 16))
        passUntil(80) { ShadowAlertDialog.getLatestAlertDialog() != null }
        val result = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Draw #1", shadowOf(result).title.toString())
        assertTrue(shadowOf(result).message.toString().endsWith("No win this time."))
    }
}
