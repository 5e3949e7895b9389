package com.dalrorix.game.businessModule

import androidx.paging.PositionalDataSource
import unnamed.ApiCallback
import unnamed.ApiError
import unnamed.GameHistory

/**
 * GameHistory paging initial load api functions callback
 */
class GameHistoryInitialLoadCallback(val callback: PositionalDataSource.LoadInitialCallback<GameHistory>, val params: PositionalDataSource.LoadInitialParams): ApiCallback() {

    /**
     * game history retrieved from api call
     *
     * @param data game history parsed information
     */
    override fun handleResponse(data: Any) {
        // Unchecked cast: a response that is not a List throws ClassCastException here.
        handleResponse(data as List<GameHistory>)
    }

    fun handleResponse(response: List<GameHistory>) {
        // The reported total is this page's size, so paging shows no placeholders beyond it.
        callback.onResult(response, params.requestedStartPosition, response.size)
    }

    /**
     * On error the paging callback is never invoked.
     */
    override fun handleError(apiError: ApiError) {
        // We can send error response to datasource error so UI can display error
    }
}
