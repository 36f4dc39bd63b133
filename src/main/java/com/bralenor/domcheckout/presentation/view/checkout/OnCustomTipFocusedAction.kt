/*
 * Reports custom tip field focus to the view model through a no-argument callback.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

class OnCustomTipFocusedAction(
  private val viewModel: CheckoutViewModel,
) : () -> Unit {
  override fun invoke() = viewModel.onCustomTipFocused()
}
