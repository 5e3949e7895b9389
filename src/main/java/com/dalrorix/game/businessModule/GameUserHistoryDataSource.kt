/*
 * Feeds the paging library the user's game history rows for localDataSource.userId, calling
 * fetchGameUserHistory from a start position; the enqueued user-history callbacks deliver the rows
 * or show an error.
 */
package com.dalrorix.game.businessModule

import androidx.paging.PositionalDataSource
import unnamed.GameApi
import unnamed.GameHistoryRequest
import unnamed.LocalDataSource
import unnamed.GameHistory

class GameUserHistoryDataSource(private val localDataSource: LocalDataSource, private val api: GameApi): PositionalDataSource<GameHistory>() {

    /**
     * Position 0 is requested whatever params ask for, so the list always opens at its first row.
     */
    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<GameHistory>
    ) {
        // fetch the user's games history from the first position
        api.fetchGameUserHistory(GameHistoryRequest(localDataSource.userId, 0))
            .enqueue(GameUserHistoryInitialLoadCallback(callback, params))
    }

    /**
     * Only the start position goes to the server, not params.loadSize, so the page size is the
     * server's choice; after 20 rows, startPosition is 20.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<GameHistory>) {
        // fetch the user's games history from the start position
        api.fetchGameUserHistory(GameHistoryRequest(localDataSource.userId, params.startPosition))
            .enqueue(GameUserHistoryRangeLoadCallback(callback))
    }

}
