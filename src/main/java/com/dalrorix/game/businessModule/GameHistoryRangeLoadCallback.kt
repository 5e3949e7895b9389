package com.dalrorix.game.businessModule

import androidx.paging.PositionalDataSource
import unnamed.ApiCallback
import unnamed.ApiError
import unnamed.GameHistory
import unnamed.LoadingIndicator

/**
 * GameHistory paging range load api functions callback
 */
class GameHistoryRangeLoadCallback(val callback: PositionalDataSource.LoadRangeCallback<GameHistory>): ApiCallback() {

    /**
     * game history retrieved from api call
     *
     * @param data game history parsed information
     */
    override fun handleResponse(data: Any) {
        // Unchecked cast: a response that is not a List throws ClassCastException.
        handleResponse(data as List<GameHistory>)
    }

    fun handleResponse(response: List<GameHistory>) {
        // The result list should begin at the requested start position.
        callback.onResult(response)
    }

    /**
     * The error is shown to the user; the paging callback gets no result.
     */
    override fun handleError(apiError: ApiError) {
        LoadingIndicator.showError(apiError.message)
    }
}
