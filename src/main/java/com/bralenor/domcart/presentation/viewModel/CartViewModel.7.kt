package com.bralenor.domcart.presentation.viewModel

import androidx.lifecycle.a
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CartViewModel(
    private val caAllergenLinkReleaseFlagUseCase: CAAllergenLinkReleaseFlagUseCase,
    private val cartCheckoutSavingsEnhancementsFlagUseCase: CartCheckoutSavingsEnhancementsFlagUseCase,
) : a(), CoroutineScope {

    /**
     * Each flag check changes only its own field of this state through copy, leaving the rest of
     * the cart state as read.
     */
    val _uiState = MutableStateFlow(CartUIState())

    fun checkAllergenDisclosureFlag() {
        launch(coroutineContext) {
            var current: CartUIState
            // Compare-and-set retry loop: if another update replaces the state between the read
            // and the write, compareAndSet fails and the copy is rebuilt from the newer value, so
            // a concurrent flag update is not lost.
            do {
                current = _uiState.value
            } while (
                !_uiState.compareAndSet(
                    current,
                    current.copy(
                        isCAAllergenLinkFlagEnabled = caAllergenLinkReleaseFlagUseCase.isReleaseFlagEnabled(),
                    ),
                )
            )
        }
    }

    fun checkCartSavingsEnhancementsFlag() {
        launch(coroutineContext) {
            var current: CartUIState
            // The feature flag is read again on each retry, since the copy is rebuilt inside the
            // loop condition.
            do {
                current = _uiState.value
            } while (
                !_uiState.compareAndSet(
                    current,
                    current.copy(
                        isCartSavingsEnhancementsFlagEnabled = cartCheckoutSavingsEnhancementsFlagUseCase.isFeatureFlagEnabled(),
                    ),
                )
            )
        }
    }

}
