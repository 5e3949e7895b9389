/*
 * Ignores the credits response fetched when the activity returns to the foreground.
 */
package com.dalrorix.shared.view

import unnamed.ApiResponse

object UserCreditsObserver : (ApiResponse) -> Unit {
  override fun invoke(result: ApiResponse) = Unit
}
