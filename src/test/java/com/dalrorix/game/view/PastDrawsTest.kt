/*
 * Exercises the past-draws screens against the server that AppHarness runs. Draws are produced by
 * starting games through GameViewModel and then moving the server's clock past each game's
 * remaining time. Some of those draws also register the player's numbers against fixed winning
 * numbers. The tests open the history tabs and page through them. They also build paged lists
 * directly from the two data source factories, to check the first item after a load at a far key
 * and the error toast when the server stops. Finally, they open GameHistoryDetailsFragment for
 * hand-built draw responses.
 */
package com.dalrorix.game.view

import android.view.View
import android.widget.TextView
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.dalrorix.AppHarness
import com.dalrorix.R
import com.dalrorix.data
import com.dalrorix.game.businessModule.GameHistoryDataSourceFactory
import com.dalrorix.game.businessModule.GameUserHistoryDataSourceFactory
import com.dalrorix.game.view.adapters.GamesHistoryAdapter
import com.dalrorix.game.viewModel.GameViewModel
import com.dalrorix.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.GameHistoryResponse
import unnamed.PlayerResult
import unnamed.Repositories

@RunWith(RobolectricTestRunner::class)
class PastDrawsTest {
    private val app = AppHarness().launch()

    @After
    fun stop() = app.close()

    /**
     * The screen on top is the last fragment that is visible and has a view; last throws when no
     * fragment matches.
     */
    private fun top() = app.activity.supportFragmentManager.fragments.last { it.isVisible && it.view != null }.requireView()

    private fun text(id: Int, root: View = top()) = root.findViewById<TextView>(id).text.toString()

    /**
     * Reads a history page's RecyclerView through the pager's FragmentPagerAdapter; as the first
     * test's counts show, page 0 lists the player's own draws and page 1 lists all draws.
     */
    private fun list(page: Int) = top().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).let { pager ->
        (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(page).requireView().findViewById<RecyclerView>(R.id.gamesHistoryRecyclerView)
    }

    @Test
    fun pastDrawsListBothTabsPageByPageAndOpenADrawsDetails() {
        // Makes 22 draws and plays only the first one. It picks 1..6 against winning numbers 1, 2,
        // 3, 10, 11, 12, so three numbers match, which is what the details show at the end.
        repeat(22) { draw ->
            val game = GameViewModel().gameStarted.data()
            if (draw == 0) {
                app.server.fixNextWinningNumbers(listOf(1, 2, 3, 10, 11, 12))
                GameViewModel().registerPlayer(game.gameId(), arrayListOf(1, 2, 3, 4, 5, 6)).data()
            }
            // Moving the server clock by the remaining time ends this draw, so the next
            // gameStarted gives a new game; this is how draws 1 to 22 arise.
            app.server.advance(game.remainingTime())
        }
        app.activity.findViewById<View>(R.id.gameHistoryButton).performClick()
        idleUntil { list(0).adapter?.itemCount == 1 }
        top().findViewById<View>(R.id.allDraws).performClick()
        // The elvis operator binds tighter than >=, so this waits for (itemCount ?: 0) >= 20.
        idleUntil { list(1).adapter?.itemCount ?: 0 >= 20 }
        // After scrolling to the twentieth row, the list must grow to all 22 draws.
        list(1).scrollToPosition(19)
        idleUntil { list(1).adapter?.itemCount == 22 }
        // All draws are listed newest first, from 22 down to 1.
        assertEquals((22 downTo 1).toList(), (list(1).adapter as GamesHistoryAdapter).currentList!!.map { it.drawNumber })

        top().findViewById<View>(R.id.yourDraws).performClick()
        app.idle()
        // The only own draw is draw 1, and clicking its row opens the details checked below: three
        // guessed numbers and 250 coins won.
        list(0).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idle()
        assertEquals("Draw #1", text(R.id.drawNumber))
        assertEquals("1, 2, 3, 10, 11, 12", text(R.id.winningNumbers))
        assertEquals("3", text(R.id.guessedNumbers))
        assertEquals("250", text(R.id.youWonCoinsTextView))
    }

    /**
     * Turns placeholders off and uses pages of 20 rows; the tests below build paged lists with
     * this config straight from the factories.
     */
    private val pagedListConfig = PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20).build()

    @Test
    fun aListReloadedWhileScrolledDownStartsAtTheNewestDraw() {
        // One game is played and three draws are then ended, so draws 1 to 3 exist and the player
        // took part only in draw 1.
        GameViewModel().registerPlayer(GameViewModel().gameStarted.data().gameId(), arrayListOf(1, 2, 3, 4, 5, 6)).data()
        repeat(3) { app.server.advance(GameViewModel().gameStarted.data().remainingTime()) }
        val all = GameHistoryDataSourceFactory(Repositories.localDataSource(), Repositories.gameApi())
        val users = GameUserHistoryDataSourceFactory(Repositories.localDataSource(), Repositories.gameApi())
        // Each factory is paired with the draw number that must come first in its list: 3 for all
        // draws and 1 for the user's draws.
        for ((factory, newest) in listOf(all to 3, users to 1)) {
            // Paging asks for the position it was scrolled to, as after an invalidation.
            val list = LivePagedListBuilder(factory, pagedListConfig).setInitialLoadKey(60).build()
            list.observeForever {}
            idleUntil { list.value?.isEmpty() == false }
            // Even with an initial key of 60, far past the three draws, the first item is the
            // newest draw.
            assertEquals(newest, list.value!![0]!!.drawNumber)
        }
    }

    @Test
    fun aPageThatFailsToLoadIsReported() {
        // 21 ended draws are one more than a page of 20, so a second page exists to ask for.
        repeat(21) { app.server.advance(GameViewModel().gameStarted.data().remainingTime()) }
        val factory = GameHistoryDataSourceFactory(Repositories.localDataSource(), Repositories.gameApi())
        val list = LivePagedListBuilder(factory, pagedListConfig).build()
        list.observeForever {}
        idleUntil { list.value?.size == 20 }
        // Stopping the server before the next page is requested makes that page's load fail.
        app.server.stop()
        // Calling loadAround at the last loaded index asks for the page after it, and the failure
        // must show exactly one toast.
        list.value!!.loadAround(19)
        idleUntil { ShadowToast.shownToastCount() == 1 }
        // With the server down, a first page fails too.
        LivePagedListBuilder(factory, pagedListConfig).build().observeForever {}
        idleUntil { ShadowToast.shownToastCount() == 2 }
        // The error text includes the host the server listens on.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
    }

    /**
     * Opens GameHistoryDetailsFragment for the given response in gameHostFragment and returns
     * whichever view is then on top.
     */
    private fun details(game: GameHistoryResponse): View {
        app.activity.fragmentNavigator.navigateTo(GameHistoryDetailsFragment.newInstance(game), R.id.gameHostFragment)
        app.idle()
        return top()
    }

    @Test
    fun detailsOfAPlayedOrMissedDraw() {
        // A hand-built draw response. The missed draw shows 250 as its biggest reward from this
        // rewards map, and shows 0 when the map holds only a zero reward.
        val draw = GameHistoryResponse(9, 9, 0, listOf(5, 6, 7, 8, 9, 10), 49, mapOf("1" to 10L, "2" to 0L, "3" to 250L))
        // Two matched numbers give the plural wording; the single-match case below must switch to
        // "1 number".
        val several = details(draw.copy(playerResult = PlayerResult(listOf(5, 10), 4, 50, 50, listOf(1, 5, 10, 15, 20, 25))))
        assertEquals("You matched 2 numbers", text(R.id.matchNumbersTextView, several))
        assertEquals("4 people guessed 2 numbers", text(R.id.numberOfPeopleGuessedNumbersTextView, several))
        assertEquals("Award for 2 numbers", text(R.id.awardForNumbersTextView, several))
        assertEquals(View.GONE, several.findViewById<View>(R.id.notParticipatedContainer).visibility)

        val one = details(draw.copy(playerResult = PlayerResult(listOf(5), 1, 10, 10, listOf(5, 15))))
        assertEquals("You matched 1 number", text(R.id.matchNumbersTextView, one))
        assertEquals("Award for 1 number", text(R.id.awardForNumbersTextView, one))

        val missed = details(draw)
        assertEquals("250", text(R.id.biggestRewardWon, missed))
        assertEquals(View.GONE, missed.findViewById<View>(R.id.participatedContainer).visibility)
        assertEquals(View.GONE, missed.findViewById<View>(R.id.yourNumbers).visibility)
        assertEquals("0", text(R.id.biggestRewardWon, details(draw.copy(rewards = mapOf("1" to 0L)))))
    }
}
