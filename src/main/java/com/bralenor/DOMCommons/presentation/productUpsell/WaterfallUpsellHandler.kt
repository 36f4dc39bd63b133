/*
 * Shows the upsell view only while the state is Show, bundling the three callbacks into a
 * WaterfallUpsellAction and passing the view model and isProductUpsell through.
 */
package com.bralenor.domcommons.presentation.productUpsell

import androidx.compose.runtime.Composable

@Composable
fun WaterfallUpsellHandler(
    viewModel: WaterfallUpsellViewModel,
    waterfallUpsellState: ViewWaterfallUpsellState,
    isProductUpsell: Boolean = true,
    onProductAdded: (String) -> Unit,
    onDismiss: () -> Unit,
    onError: () -> Unit,
) {

    when (waterfallUpsellState) {
        // Emitting nothing here drops the upsell view from composition once the state changes to
        // Hide.
        ViewWaterfallUpsellState.Hide -> {}
        ViewWaterfallUpsellState.Show -> WaterfallUpsellView(
            viewModel = viewModel,
            action = WaterfallUpsellAction(
                onProductAdded = onProductAdded,
                onDismiss = onDismiss,
                onError = onError
            ),
            isProductUpsell = isProductUpsell,
        )
    }
}
