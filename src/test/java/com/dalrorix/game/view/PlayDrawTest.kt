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
import org.robolectric.shadows.ShadowDialog
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class PlayDrawTest {
    private val app = AppHarness().launch()

    @After
    fun stop() {
        app.server.stop()
    }

    private fun <T : View> view(id: Int): T = app.activity.supportFragmentManager.fragments.last().requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun tapNumber(number: Int) {
        view<RecyclerView>(R.id.numbersRecyclerView).findViewHolderForAdapterPosition(number - 1)!!.itemView
            .findViewById<View>(R.id.numberItemContainer).performClick()
    }

    /** Opens the details from the game screen, with the grid laid out. */
    private fun openDetails() {
        app.activity.findViewById<View>(R.id.acceptButton)?.performClick()
        app.activity.findViewById<View>(R.id.startGameButton).performClick()
        app.advance(500)
    }

    /** Lets [seconds] pass a second at a time, answering the network on the way. */
    private fun pass(seconds: Int) = repeat(seconds) {
        app.advance(1_000)
        Thread.sleep(30)
        app.idle()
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
        val openLeft = app.server.openMs - 2_000
        pass((openLeft / 1000).toInt() + 1)
        assertEquals("Generating numbers", text(R.id.nextDrawInTextView))
        pass(13)
        assertEquals(setOf("3", "14", "15", "1", "2", "4"), text(R.id.winningNumbers).split(", ").toSet())
        assertEquals("3 matches", text(R.id.matchTextView))
        pass(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("You guessed 3 numbers!", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Prize: 250 coins", dialog.findViewById<TextView>(R.id.award).text.toString())
    }
}
