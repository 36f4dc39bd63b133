/*
 * Acts as a DisposableEffect cleanup: when the effect is disposed, the view model's gift card
 * state is reset.
 */
package com.bralenor.domcheckout.presentation.view

import androidx.compose.runtime.DisposableEffectResult

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

class ResetGiftCardStateOnDispose(private val viewModel: CheckoutViewModel): DisposableEffectResult {
    override fun dispose() {
        viewModel.resetGiftCardState()
    }
}
