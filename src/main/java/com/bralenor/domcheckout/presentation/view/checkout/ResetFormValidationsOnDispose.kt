/*
 * Serves as the disposal result for a DisposableEffect. When the effect leaves composition or
 * restarts, the view model's form validations are reset.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.runtime.DisposableEffectResult
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel

class ResetFormValidationsOnDispose(
  private val viewModel: CheckoutViewModel,
) : DisposableEffectResult {
  override fun dispose() = viewModel.resetFormValidations()
}
