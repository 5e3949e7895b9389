/*
 * Pairs a present's reward with the credits, both zero by default.
 */
package unnamed

data class PresentReward(val reward: Long = 0, val credits: Long = 0)
