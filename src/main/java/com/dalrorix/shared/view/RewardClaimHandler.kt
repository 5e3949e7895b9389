/*
 * Handles a claimed gift reward: it shows a dialog with the reward as a whole number, stores the
 * new credit total on the local user, and reports the credits and reward to UserManager. When the
 * user has a rewardCooldown, it starts a RewardCountdownTimer for that many milliseconds.
 */
package com.dalrorix.shared.view

import com.dalrorix.R
import unnamed.CreditsUpdate
import unnamed.MessageDialog
import unnamed.PresentReward
import unnamed.UserManager

class RewardClaimHandler(
  private val activity: DefaultActivity
) : (PresentReward) -> Unit {
  override fun invoke(result: PresentReward) {
    val okCoinsInfoDialog = MessageDialog(
      activity,
      activity.getString(R.string.colored_coin_text, result.reward.toInt().toString()),
      activity.getString(R.string.okay),
      false,
      ""
    )

    okCoinsInfoDialog.create().show()

    // update local user
    val user = UserManager.getCurrentUser()
    user?.credits = result.credits

    // require credits update
    UserManager.updateCredits(
      CreditsUpdate(
        result.credits,
        result.reward
      )
    )

    // start the countdown until the gift is shown again
    UserManager.getCurrentUser()?.rewardCooldown?.let { RewardCountdownTimer(it, activity).start() }
  }
}
