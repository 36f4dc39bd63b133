/*
 * Clears pending cart navigation events, closes the cart flow, then opens the menu start page, in
 * that order.
 */
package com.bralenor.domcart.presentation.view

import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcart.presentation.viewModel.CartViewModel

internal suspend fun resetAndNavigateToMenuStart(
    viewModel: CartViewModel,
    actions: DOMCartExternalActions,
) {
    viewModel.resetCartNavEvents()
    actions.closeCartFlow()
    actions.navigateToMenuStartPage()
}
