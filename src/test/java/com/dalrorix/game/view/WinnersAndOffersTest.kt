/*
 * Checks the biggest-winners list and the offer entries reached from the game screen. The first
 * test plays a winning draw and then opens that winner's details from the list. The second test
 * follows the offers card and then the see-all list. Each row there leads either to a fragment or
 * to an outside activity, whose URL is built from the server's address and the user's id.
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
import com.monetizationlib.data.attributes.view.AllOffersFragment
import com.monetizationlib.data.attributes.view.AllOffersHolderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class WinnersAndOffersTest {
    private val app = AppHarness().launch()

    @After
    fun stop() = app.close()

    /**
     * This is the activity's top fragment; the !! fails the test when there is none.
     */
    private fun top() = app.activity.getTopFragmentOuter()!!

    @Test
    fun theBiggestWinnerOpensWithTheirDetails() {
        val game = GameViewModel().gameStarted.data()
        // Picks 1..6 against 1, 2, 3, 4, 40, 41 give four matches, and the list must then hold
        // exactly this one winner, paid 1,000.
        app.server.fixNextWinningNumbers(listOf(1, 2, 3, 4, 40, 41))
        GameViewModel().registerPlayer(game.gameId(), arrayListOf(1, 2, 3, 4, 5, 6)).data()
        app.server.advance(game.remainingTime())
        app.activity.findViewById<View>(R.id.biggestWinnersButton).performClick()
        val list = { top().requireView().findViewById<RecyclerView>(R.id.biggestWinnersRecyclerView) }
        idleUntil { list().adapter?.itemCount == 1 }
        app.idle()
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idle()
        val details = top().requireView()
        // The name shown for the winner is the user's id.
        assertEquals(UserManager.getCurrentUser()!!.id, details.findViewById<TextView>(R.id.winnerNameTextView).text.toString())
        assertEquals("1,000", details.findViewById<TextView>(R.id.winnerCoinsTextView).text.toString())
        assertEquals("Draw #1", details.findViewById<TextView>(R.id.winnerDrawTextView).text.toString())
    }

    @Test
    fun eachOfferTypeReachesItsScreenOrCall() {
        app.activity.findViewById<View>(R.id.offersCard).performClick()
        app.idle()
        assertTrue(top() is AllOffersHolderFragment)
        assertEquals(View.VISIBLE, app.activity.findViewById<View>(R.id.backButton).visibility)
        // Back closes the offers holder and leaves no top fragment.
        app.activity.onBackPressed()
        app.idle()
        assertTrue(app.activity.getTopFragmentOuter() == null)

        app.activity.findViewById<View>(R.id.seeAllOffersButton).performClick()
        app.idle()
        val rows = top().requireView().findViewById<RecyclerView>(R.id.offersRecyclerView)
        // The first three rows must carry these titles in this order.
        assertEquals(listOf("Surveys", "Offerwall", "Offers session"), (0..2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.offerTitleTextView).text.toString() })
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The Offerwall row starts an outside activity, so the wait polls until one is queued.
        idleUntil { shadowOf(app.activity).peekNextStartedActivity() != null }
        val user = UserManager.getCurrentUser()!!.id
        // The activity's data is the server URL followed by offers/offer-com.dalrorix-<user>, with
        // the user and start=1 as its query; nextStartedActivity also takes it off the queue.
        assertEquals("${app.server.url}offers/offer-com.dalrorix-$user?user=$user&start=1", shadowOf(app.activity).nextStartedActivity.dataString)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The Offers session row is clicked without a check, and then the Surveys row must open
        // AllOffersFragment.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idle()
        assertTrue(top() is AllOffersFragment)
    }
}
