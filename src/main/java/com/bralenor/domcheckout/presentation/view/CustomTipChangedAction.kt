/*
 * Forwards each custom tip text edit, unchanged, to the view model as a one-string callback.
 */
package com.bralenor.domcheckout.presentation.view

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

internal class CustomTipChangedAction(private val viewModel: CheckoutViewModel) :
    (String) -> Unit {
    override fun invoke(input: String) {
        viewModel.onCustomTipChanged(input)
    }
}
