/*
 * Ignores the response of the immediate pairing request from handleBranch.
 */
package com.dalrorix.shared.view

import unnamed.ApiResponse

object PairObserver : (ApiResponse) -> Unit {
  override fun invoke(result: ApiResponse) = Unit
}
