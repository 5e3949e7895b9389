/*
 * Ignores errors from the referral request sent in handleBranch.
 */
package com.dalrorix.shared.view

import unnamed.ApiError

object ReferralErrorObserver : (ApiError) -> Unit {
  override fun invoke(error: ApiError) = Unit
}
