/*
 * Checks that an error reply from the server reaches both parts of the data layer: the handleError
 * of a paged history load, and the onError of an observer of a view model's LiveData. No rows may
 * be paged in when the call fails.
 */
package com.dalrorix

import androidx.paging.PositionalDataSource
import com.dalrorix.game.businessModule.GameHistoryInitialLoadCallback
import com.dalrorix.game.viewModel.GameViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiCallback
import unnamed.ApiError
import unnamed.GameHistory
import unnamed.Observer
import unnamed.Repositories

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * A new server is made for each test instance and ended by stop() after the test.
     */
    private val server = startServer()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun anErrorReplyReachesHandleErrorAndOnError() {
        // Appending "missing/" puts every call under a path the server does not know, so it
        // answers with an error. Repositories builds a new API because the base address changed.
        System.setProperty("dalrorix.serverUrl", server.url + "missing/")
        val errors = mutableListOf<ApiError>()
        var pagedRows = false
        // Either onResult would mean rows were paged in despite the error, and pagedRows records
        // that.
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
                // Wraps the real initial-load callback, asking from position 0 for 20 items in
                // pages of 20 without placeholders, so its error path and the errors list both
                // receive the same ApiError.
                val inner = GameHistoryInitialLoadCallback(callback, PositionalDataSource.LoadInitialParams(0, 20, 20, false))
                override fun handleResponse(data: Any) = inner.handleResponse(data)
                override fun handleError(apiError: ApiError) {
                    inner.handleError(apiError)
                    errors += apiError
                }
            })
        // observeForever needs no lifecycle owner; a success would throw, so only an error may
        // arrive here.
        GameViewModel().gameStarted.observeForever(Observer(onEvent = { throw AssertionError() }, onError = { errors += it }))
        // Two errors are expected, one from the history call and one from the game-start call.
        idleUntil { errors.size == 2 }
        // Both errors must carry code 400 and a message naming a path under missing/games/.
        assertTrue(errors.all { it.code == 400 && it.message.startsWith("unknown call missing/games/") })
        assertFalse(pagedRows)
    }
}
