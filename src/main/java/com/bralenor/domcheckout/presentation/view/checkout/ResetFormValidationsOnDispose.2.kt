package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.runtime.DisposableEffectResult
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

/**
 * Disposal hook for a disposable effect, so form validation state does not carry over once the
 * effect leaves composition.
 */
internal class ResetFormValidationsOnDispose(
    private val viewModel: CheckoutViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.resetFormValidations()
    }
}
