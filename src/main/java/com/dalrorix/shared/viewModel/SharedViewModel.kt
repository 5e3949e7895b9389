/*
 * The activity's view model. It reads and writes device flags through the local data source, sends
 * a few GameApi calls that carry the local userId, and gets the credit streams from UserManager.
 * Calls that send the AAID or the photo drop their LiveData, so no caller learns the result.
 */
package com.dalrorix.shared.viewModel

import com.dalrorix.base.viewModel.BaseViewModel
import unnamed.BusinessModule
import unnamed.GameApi
import unnamed.Repositories
import unnamed.UserManager
import unnamed.asLiveData

/**
 * The activity's view model: the flags kept on the device, the user's credits and the calls the
 * activity makes.
 */
class SharedViewModel : BaseViewModel<BusinessModule<GameApi>>() {
    override val businessModule = Repositories.gameRepository()
    private val api get() = businessModule.api
    private val local get() = businessModule.localDataSource

    /**
     * The same acceptedTerms flag that SplashViewModel sends with the login request.
     */
    fun getIsAcceptTerms() = local.acceptedTerms

    fun setIsAcceptTerms(accepted: Boolean) {
        local.acceptedTerms = accepted
    }

    fun sendAAID(aaid: String) {
        // The returned LiveData is dropped, so no one sees this call's outcome.
        api.sendAAID(mapOf("userId" to local.userId, "aaid" to aaid)).asLiveData()
    }

    /**
     * Credits come from UserManager, not from a GameApi call.
     */
    fun onCoinsUpdates() = UserManager.credits()

    fun onCoinsIncreaseUpdates() = UserManager.creditsIncrease()

    fun updateUserPhoto(photo: String) {
        api.updatePhoto(mapOf("userId" to local.userId, "photo" to photo)).asLiveData()
    }

    fun persistReferrerId(referrerId: String) {
        // Kept on the device; SplashViewModel.login sends it as the referrer.
        local.referrerId = referrerId
    }

    fun setShouldShowReferralVerifyNumber(shouldShow: Boolean) {
        local.shouldShowReferralVerifyNumber = shouldShow
    }

    fun isFirstSession() = local.isFirstSession()

    /** Refreshes the user's credits from the server. */
    fun getUserCredits() = UserManager.refreshCredits()

    /**
     * The reward is claimed for the userId kept on the device.
     */
    fun getPresentReward() = api.claimPresentReward(mapOf("userId" to local.userId)).asLiveData()

    fun isInfoPopUpShownBefore(id: String) = local.isInfoPopUpShown(id)

    fun setInfoPopUpIsShown(id: String) = local.setInfoPopUpShown(id)
}
