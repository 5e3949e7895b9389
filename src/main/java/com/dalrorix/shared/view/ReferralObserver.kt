/*
 * Ignores the response of the referral request sent in handleBranch.
 */
package com.dalrorix.shared.view

import unnamed.ApiResponse

object ReferralObserver : (ApiResponse) -> Unit {
  override fun invoke(result: ApiResponse) = Unit
}
