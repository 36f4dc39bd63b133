/*
 * Clears pending cart navigation events on the view model, then asks the external actions to open
 * loyalty.
 */
package com.bralenor.domcart.presentation.view

import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcart.presentation.viewModel.CartViewModel

internal suspend fun resetAndNavigateToLoyalty(
    viewModel: CartViewModel,
    actions: DOMCartExternalActions,
) {
    viewModel.resetCartNavEvents()

    actions.navigateToLoyalty()
}
