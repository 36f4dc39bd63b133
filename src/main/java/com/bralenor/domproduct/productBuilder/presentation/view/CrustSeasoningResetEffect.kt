package com.bralenor.domproduct.productBuilder.presentation.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Hides the crust seasoning and clears the previous selection after a short delay.
 */
@Suppress("MagicNumber")
suspend fun crustSeasoningResetEffect(
    isCrustSeasoningVisible: MutableState<Boolean>,
    previousCrustSeasoning: MutableState<Any?>
) {
    // The suspend delay holds the seasoning visible for 400 ms. If the calling coroutine is
    // cancelled first, neither state is reset.
    delay(400)
    // Visibility is cleared before the previous selection, so both change after the same delay.
    isCrustSeasoningVisible.value = false
    previousCrustSeasoning.value = null
}
