/*
 * Counts down the reward cooldown in one-second ticks that do nothing, and when it ends shows the
 * toolbar gift again only if privacy consent is granted.
 */
package com.dalrorix.shared.view

import android.os.CountDownTimer
import com.dalrorix.R
import com.dalrorix.shared.view.customViews.GivvyToolbar
import unnamed.AdsManager

class RewardCountdownTimer(
  millisUntilFinished: Long,
  private val activity: DefaultActivity
) : CountDownTimer(millisUntilFinished, 1000L) {
  override fun onFinish() {
      if (AdsManager.isPrivacyConsentGranted()) {
      activity.findViewById<GivvyToolbar>(R.id.givvyToolbar).showGift()
      }
  }

  override fun onTick(millisUntilFinished: Long) = Unit
}
