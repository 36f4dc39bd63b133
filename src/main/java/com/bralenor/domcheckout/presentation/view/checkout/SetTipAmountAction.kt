/*
 * Passes a chosen tip amount and its validation straight to the view model as a two-argument
 * callback. Either argument may be null.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

class SetTipAmountAction(
  private val viewModel: CheckoutViewModel,
) : (Double?, Validation?) -> Unit {
  override fun invoke(
    amount: Double?,
    validation: Validation?,
  ) = viewModel.setTipAmount(amount, validation)
}
