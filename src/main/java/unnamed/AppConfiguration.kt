package unnamed

/**
 * The game server's configuration: the coins an invite or an offer earns and the ad timing.
 */
data class AppConfiguration(
    val inviteCoins: Long = 0,
    val altInviteCoins: Long = 0,
    val isAltInviteEnabled: Boolean? = null,
    val offerCoins: Long = 0,
    val interstitialWaitMs: Long? = null,
    val offerDialogJoins: Int? = null
) {
    fun interstitialWaitMs() = interstitialWaitMs

    fun offerDialogJoins() = offerDialogJoins
}
