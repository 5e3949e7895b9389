/*
 * Pairs a user's credit total with a reward amount.
 */
package unnamed

data class CreditsUpdate(val credits: Long, val reward: Long)
