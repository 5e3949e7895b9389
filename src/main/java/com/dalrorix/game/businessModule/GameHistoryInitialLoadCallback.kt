package com.dalrorix.game.businessModule

import androidx.paging.PositionalDataSource
import unnamed.ApiCallback
import unnamed.ApiError
import unnamed.GameHistory
import unnamed.LoadingIndicator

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
        // The rows are fetched from the first position; the server gives no total, so none is
        // claimed (placeholders are off).
        callback.onResult(response, 0)
    }

    /**
     * The error is shown to the user; the paging callback gets no result.
     */
    override fun handleError(apiError: ApiError) {
        LoadingIndicator.showError(apiError.message)
    }
}
