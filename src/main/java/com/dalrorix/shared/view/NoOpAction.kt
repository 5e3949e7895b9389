/*
 * Callback that does nothing, used where no dismiss action is wanted.
 */
package com.dalrorix.shared.view

object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
