/*
 * Wraps the game calls of GameApi for the game screens, each as LiveData. userId is read from the
 * local data source on every call, so it always uses the user signed in at that moment. Because
 * biggestWinners and gameStarted are getters, callers must keep the LiveData they got and not read
 * the property again for each observer.
 */
package com.dalrorix.game.viewModel

import com.dalrorix.base.viewModel.BaseViewModel
import unnamed.BusinessModule
import unnamed.GameApi
import unnamed.RegisterRequest
import unnamed.Repositories
import unnamed.asLiveData

/**
 * The game screens' calls: each access of [gameStarted] or [biggestWinners] fetches anew.
 */
class GameViewModel : BaseViewModel<BusinessModule<GameApi>>() {
    override val businessModule = Repositories.gameRepository()
    private val api get() = businessModule.api
    private val userId get() = businessModule.localDataSource.userId

    val biggestWinners get() = api.biggestWinners().asLiveData()

    val gameStarted get() = api.currentGame(userId).asLiveData()

    /**
     * Differs from registerPlayer only in the last RegisterRequest flag, true here for a sign-up
     * after a video.
     */
    fun registerPlayerAfterVideo(gameId: Long, numbers: ArrayList<Int>) =
        api.registerPlayer(RegisterRequest(userId, gameId, numbers, true)).asLiveData()

    fun registerPlayer(gameId: Long, numbers: ArrayList<Int>) =
        api.registerPlayer(RegisterRequest(userId, gameId, numbers, false)).asLiveData()

    fun getPlayersForGame(gameId: Long) = api.playersForGame(gameId).asLiveData()

    fun checkIfUserWon(gameId: Long) = api.checkIfUserWon(userId, gameId).asLiveData()

    fun getLatestSelectedNumbers() = api.latestSelection(userId).asLiveData()
}
