/*
 * Holds one shared composable lambda that draws nothing, for use as empty content.
 */
package com.bralenor.domcommons.presentation.productUpsell

import androidx.compose.runtime.Composable

internal object StJudeWaterfallUpsellComposableSingletons {
    val emptyContent: @Composable () -> Unit = {
    }
}
