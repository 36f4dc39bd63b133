/*
 * Sealed visibility state with exactly two singletons, Show and Hide, so a when over it needs no
 * else branch.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class ViewWaterfallUpsellState {
    data object Show : ViewWaterfallUpsellState()
    data object Hide : ViewWaterfallUpsellState()
}
