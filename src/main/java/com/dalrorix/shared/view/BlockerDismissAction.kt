/*
 * Zero-argument callback that only queries AdsManager offerwall availability when invoked.
 */
package com.dalrorix.shared.view

import unnamed.AdsManager

object BlockerDismissAction : () -> Unit {
  override fun invoke() {
    AdsManager.isOfferwallAvailable()
  }
}
