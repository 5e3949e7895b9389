/*
 * Callback that does nothing; used as the banner dismiss action after the intro.
 */
package com.dalrorix.shared.view

object IntroFinalizeAction : () -> Unit {
  override fun invoke() = Unit
}
