/*
 * Exposes the view model's custom tip clearing as a plain () -> Unit callback for UI code.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

class ClearCustomTipInputAction(
  private val viewModel: CheckoutViewModel,
) : () -> Unit {
  override fun invoke() = viewModel.clearCustomTipInput()
}
