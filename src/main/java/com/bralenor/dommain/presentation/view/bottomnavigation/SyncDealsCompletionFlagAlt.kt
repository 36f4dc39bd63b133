/*
 * Follows the same steps as syncDealsCompletionFlag: it awaits the use case's isFeatureEnabled
 * result and only then assigns it to the passed MutableState.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import androidx.compose.runtime.MutableState

import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCase

internal suspend fun syncDealsCompletionFlagAlt(
    dealsCompletionNavigateToCartUseCase: DealsCompletionNavigateToCartUseCase,
    isDealsCompletionToCartFlagEnabled: MutableState<Boolean?>,
) {
    val enabled = dealsCompletionNavigateToCartUseCase.isFeatureEnabled()
    isDealsCompletionToCartFlagEnabled.value = enabled
}
