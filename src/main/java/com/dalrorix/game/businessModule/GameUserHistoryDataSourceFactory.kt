/*
 * Builds a new GameUserHistoryDataSource each time the paging library asks for one and publishes
 * it through sourceLiveData so observers can reach the current source.
 */
package com.dalrorix.game.businessModule

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import unnamed.GameApi
import unnamed.LocalDataSource
import unnamed.GameHistory

class GameUserHistoryDataSourceFactory(private val localDataSource: LocalDataSource, private val api: GameApi): DataSource.Factory<Int, GameHistory>() {

    val sourceLiveData = MutableLiveData<GameUserHistoryDataSource>()

    override fun create(): DataSource<Int, GameHistory> {
        val latestSource = GameUserHistoryDataSource(localDataSource, api)
        // postValue works off the main thread, so observers see the source a little later.
        sourceLiveData.postValue(latestSource)
        return latestSource
    }
}
