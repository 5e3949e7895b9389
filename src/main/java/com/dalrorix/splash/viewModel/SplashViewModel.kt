package com.dalrorix.splash.viewModel

import com.dalrorix.base.viewModel.BaseViewModel
import unnamed.BusinessModule
import unnamed.GameApi
import unnamed.LoginRequest
import unnamed.Repositories
import unnamed.UserManager
import unnamed.asLiveData

/**
 * Signs the device's user in, and sends the referral and pairing that a link brought.
 */
class SplashViewModel : BaseViewModel<BusinessModule<GameApi>>() {
    override val businessModule = Repositories.gameRepository()
    private val api get() = businessModule.api
    private val local get() = businessModule.localDataSource

    /** Signs in with [deviceId], sending the referrer kept on the device; the user becomes the current one. */
    fun login(deviceId: String) = api.login(LoginRequest(deviceId, local.referrerId, local.acceptedTerms)).asLiveData {
        local.userId = it.user.id
        UserManager.signIn(it)
    }

    fun setReferrer(referralId: String) =
        api.setReferrer(mapOf("userId" to local.userId, "referralId" to referralId)).asLiveData()

    fun setPair(pairingId: String, appName: String) =
        api.setPair(mapOf("userId" to local.userId, "pairingId" to pairingId, "appName" to appName)).asLiveData()
}
