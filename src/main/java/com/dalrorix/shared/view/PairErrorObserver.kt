/*
 * Ignores errors from the immediate pairing request sent by handleBranch.
 */
package com.dalrorix.shared.view

import unnamed.ApiError

object PairErrorObserver : (ApiError) -> Unit {
  override fun invoke(error: ApiError) = Unit
}
