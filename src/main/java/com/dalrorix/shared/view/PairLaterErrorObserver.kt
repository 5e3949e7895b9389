/*
 * Ignores errors from the deferred pairing request sent after login.
 */
package com.dalrorix.shared.view

import unnamed.ApiError

object PairLaterErrorObserver : (ApiError) -> Unit {
  override fun invoke(error: ApiError) = Unit
}
