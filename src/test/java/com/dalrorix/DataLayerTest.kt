package com.dalrorix

import androidx.paging.PositionalDataSource
import com.dalrorix.game.businessModule.GameHistoryDataSource
import com.dalrorix.game.businessModule.GameHistoryInitialLoadCallback
import com.dalrorix.game.businessModule.GameUserHistoryDataSource
import com.dalrorix.game.viewModel.GameViewModel
import com.dalrorix.shared.viewModel.SharedViewModel
import com.dalrorix.splash.viewModel.SplashViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiCallback
import unnamed.ApiError
import unnamed.GameHistory
import unnamed.GameState
import unnamed.Observer
import unnamed.Repositories
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val server = startServer()

    @After
    fun stop() {
        server.stop()
    }

    private fun signIn(device: String) = SplashViewModel().login(device).data().user.id!!

    private fun playDraw(vararg numbers: Int): Long {
        val game = GameViewModel().gameStarted.data()
        GameViewModel().registerPlayer(game.gameId(), arrayListOf(*numbers.toTypedArray())).data()
        return game.gameId()
    }

    @Test
    fun aSignedInUserPlaysADrawAndIsPaid() {
        val userId = signIn("device-1")
        assertEquals(userId, UserManager.getCurrentUser()!!.id)
        val game = GameViewModel().gameStarted.data()
        assertTrue(game.toGameState() is GameState.Open)
        assertNull(game.playerNumbers())

        val registered = GameViewModel().registerPlayer(game.gameId(), arrayListOf(3, 14, 15, 26, 35, 40)).data()
        assertEquals(listOf(3, 14, 15, 26, 35, 40), registered.playerNumbers())
        assertEquals(listOf(userId), registered.participants())
        assertEquals(listOf(3, 14, 15, 26, 35, 40), GameViewModel().getLatestSelectedNumbers().data().numbers())
        assertEquals(1, GameViewModel().getPlayersForGame(game.gameId()).data().playerCount())

        server.fixNextWinningNumbers(listOf(3, 14, 15, 1, 2, 4))
        server.advance(game.remainingTime())
        val win = GameViewModel().checkIfUserWon(game.gameId()).data()
        assertEquals(listOf(3, 14, 15), win.winningNumbers)
        assertEquals(250L, win.reward)
        assertEquals(1, win.totalCount)
        SharedViewModel().getUserCredits().data()
        assertEquals(250L, UserManager.getCurrentUser()!!.credits)
    }

    @Test
    fun historySourcesDeliverTheServersRowsPageByPage() {
        signIn("device-2")
        repeat(22) { draw ->
            if (draw % 2 == 0) playDraw(1, 2, 3, 4, 5, 6)
            server.advance(GameViewModel().gameStarted.data().remainingTime())
        }
        val local = Repositories.localDataSource()
        val api = Repositories.gameApi()
        val rows = mutableListOf<List<GameHistory>>()
        GameHistoryDataSource(local, api).loadInitial(PositionalDataSource.LoadInitialParams(0, 20, 20, false), object : PositionalDataSource.LoadInitialCallback<GameHistory>() {
            override fun onResult(data: List<GameHistory>, position: Int, totalCount: Int) {
                rows += data
            }

            override fun onResult(data: List<GameHistory>, position: Int) = throw AssertionError()
        })
        idleUntil { rows.size == 1 }
        val ranges = object : PositionalDataSource.LoadRangeCallback<GameHistory>() {
            override fun onResult(data: List<GameHistory>) {
                rows += data
            }
        }
        GameHistoryDataSource(local, api).loadRange(PositionalDataSource.LoadRangeParams(20, 20), ranges)
        idleUntil { rows.size == 2 }
        GameUserHistoryDataSource(local, api).loadRange(PositionalDataSource.LoadRangeParams(0, 20), ranges)
        idleUntil { rows.size == 3 }
        assertEquals(listOf(20, 2, 11), rows.map { it.size })
        assertEquals(22, rows[0].first().drawNumber)
        assertEquals(listOf(2, 1), rows[1].map { it.drawNumber })
        assertTrue(rows[2].all { it.playerResult?.yourNumbers == listOf(1, 2, 3, 4, 5, 6) })
    }

    @Test
    fun anErrorReplyReachesHandleErrorAndOnError() {
        System.setProperty("dalrorix.serverUrl", server.url + "missing/")
        val errors = mutableListOf<ApiError>()
        var pagedRows = false
        val callback = object : PositionalDataSource.LoadInitialCallback<GameHistory>() {
            override fun onResult(data: List<GameHistory>, position: Int, totalCount: Int) {
                pagedRows = true
            }

            override fun onResult(data: List<GameHistory>, position: Int) {
                pagedRows = true
            }
        }
        Repositories.gameApi().fetchGameHistory(unnamed.GameHistoryRequest("nobody", 0))
            .enqueue(object : ApiCallback() {
                val inner = GameHistoryInitialLoadCallback(callback, PositionalDataSource.LoadInitialParams(0, 20, 20, false))
                override fun handleResponse(data: Any) = inner.handleResponse(data)
                override fun handleError(apiError: ApiError) {
                    inner.handleError(apiError)
                    errors += apiError
                }
            })
        GameViewModel().gameStarted.observeForever(Observer(onEvent = { throw AssertionError() }, onError = { errors += it }))
        idleUntil { errors.size == 2 }
        assertTrue(errors.all { it.code == 400 && it.message.startsWith("unknown call missing/games/") })
        assertFalse(pagedRows)
    }
}
