/*
 * Clears pending cart navigation events, closes the cart flow, then opens the menu, strictly in
 * that order.
 */
package com.bralenor.domcart.presentation.view

import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcart.presentation.viewModel.CartViewModel

internal suspend fun resetAndNavigateToMenu(
    viewModel: CartViewModel,
    actions: DOMCartExternalActions,
) {
    viewModel.resetCartNavEvents()
    actions.closeCartFlow()
    actions.navigateToMenu()
}
