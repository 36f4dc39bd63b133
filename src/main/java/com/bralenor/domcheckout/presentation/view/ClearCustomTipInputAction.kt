/*
 * Turns clearing the custom tip input into a no-argument callback that forwards to the view model.
 */
package com.bralenor.domcheckout.presentation.view

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

internal class ClearCustomTipInputAction(private val viewModel: CheckoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearCustomTipInput()
    }
}
