/*
 * Forwards a nullable tip amount and a nullable validation, both unchanged, to the view model as
 * one two-argument callback.
 */
package com.bralenor.domcheckout.presentation.view

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.dompiecraftdsm.validations.Validation

internal class SetTipAmountAction(private val viewModel: CheckoutViewModel) : (Double?, Validation?) -> Unit {
    override fun invoke(tipAmount: Double?, validation: Validation?) {
        viewModel.setTipAmount(tipAmount, validation)
    }
}
