/*
 * Passes custom input text to the view model's check before proceeding and returns its Boolean
 * result.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

class ValidateCustomInputAction(
  private val viewModel: CheckoutViewModel,
) : (String) -> Boolean {
  override fun invoke(input: String) = viewModel.validateCustomInputBeforeProceeding(input)
}
