/*
 * Awaits the deals-completion-to-cart flag from the use case and writes it into the given Compose
 * state, so anything reading that state sees the value once the suspend call returns.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import androidx.compose.runtime.MutableState

import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCase

internal suspend fun syncDealsCompletionFlag(
    dealsCompletionNavigateToCartUseCase: DealsCompletionNavigateToCartUseCase,
    isDealsCompletionToCartFlagEnabled: MutableState<Boolean?>,
) {
    val enabled = dealsCompletionNavigateToCartUseCase.isFeatureEnabled()
    isDealsCompletionToCartFlagEnabled.value = enabled
}
