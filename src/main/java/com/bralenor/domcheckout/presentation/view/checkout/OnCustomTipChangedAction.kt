/*
 * Forwards each edit of the custom tip text to the view model as a (String) -> Unit callback.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

class OnCustomTipChangedAction(
  private val viewModel: CheckoutViewModel,
) : (String) -> Unit {
  override fun invoke(input: String) = viewModel.onCustomTipChanged(input)
}
