package unnamed

/**
 * The signed-in user, as the game server sends it.
 */
data class User(
    val id: String? = null,
    val email: String? = null,
    val isGuest: Boolean? = null,
    val photo: String = "",
    val hasNewNotifications: Boolean = false,
    val informationId: String? = null,
    val information: String? = null,
    var credits: Long = 0,
    val rewardCooldown: Long? = null,
    val inviteLink: String? = null
)
