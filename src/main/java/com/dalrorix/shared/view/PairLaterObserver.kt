/*
 * Ignores the response of the deferred pairing request sent after login.
 */
package com.dalrorix.shared.view

import unnamed.ApiResponse

object PairLaterObserver : (ApiResponse) -> Unit {
  override fun invoke(result: ApiResponse) = Unit
}
