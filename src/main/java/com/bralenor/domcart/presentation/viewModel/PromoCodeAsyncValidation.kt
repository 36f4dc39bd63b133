/*
 * After waiting delayTime milliseconds, stores validatePromoCode's error info in deal state, or an
 * empty GenericInputErrorInfo when that returns null.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun CartViewModel.validatePromoCodeAfterDelay(delayTime: Long) {
    delay(delayTime)
    _dealUIState.update { state ->
        state.copy(errorInfo = state.validatePromoCode() ?: GenericInputErrorInfo())
    }
}
