/*
 * Feeds the paging library game history rows for localDataSource.userId by asking GameApi for rows
 * from a start position; the enqueued callback objects hand the rows back or show an error.
 */
package com.dalrorix.game.businessModule

import androidx.paging.PositionalDataSource
import unnamed.GameApi
import unnamed.GameHistoryRequest
import unnamed.LocalDataSource
import unnamed.GameHistory

class GameHistoryDataSource(private val localDataSource: LocalDataSource, private val api: GameApi): PositionalDataSource<GameHistory>() {

    /**
     * Position 0 is requested whatever params ask for, so the list always opens at its first row.
     */
    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<GameHistory>
    ) {
        // fetch the games history from the first position
        api.fetchGameHistory(GameHistoryRequest(localDataSource.userId, 0))
            .enqueue(GameHistoryInitialLoadCallback(callback, params))
    }

    /**
     * Only the start position is sent, not params.loadSize, so the server decides how many rows
     * come back; after 20 rows, startPosition is 20.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<GameHistory>) {
        // fetch the games history from the start position
        api.fetchGameHistory(GameHistoryRequest(localDataSource.userId, params.startPosition))
            .enqueue(GameHistoryRangeLoadCallback(callback))
    }

}
