package unnamed

/**
 * The one store of the reward type that the next rewarded ad pays.
 */
object RewardManager {
    private var reward: RewardType? = null

    fun currentReward() = reward

    fun getCurrentRewardType() = reward

    fun setReward(type: RewardType) {
        reward = type
    }
}

typealias RewardState = RewardManager

enum class RewardType {
    VIDEO_FOR_GIFT_REWARD,
    VIDEO_FOR_MORE_NUMBERS
}
