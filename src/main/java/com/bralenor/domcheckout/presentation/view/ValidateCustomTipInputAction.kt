/*
 * Wraps the view model's custom tip check as a string-to-Boolean callback and hands its answer
 * back unchanged before proceeding.
 */
package com.bralenor.domcheckout.presentation.view

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

internal class ValidateCustomTipInputAction(private val viewModel: CheckoutViewModel) :
    (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        return viewModel.validateCustomInputBeforeProceeding(input)
    }
}
