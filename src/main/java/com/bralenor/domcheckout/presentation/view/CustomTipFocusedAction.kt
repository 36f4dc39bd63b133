/*
 * Wraps custom tip focus handling as a no-argument callback that notifies the view model.
 */
package com.bralenor.domcheckout.presentation.view

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

internal class CustomTipFocusedAction(private val viewModel: CheckoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCustomTipFocused()
    }
}
