/*
 * Clears pending cart navigation events on the view model, then opens order settings with the
 * store info carried by the event.
 */
package com.bralenor.domcart.presentation.view

import com.bralenor.domcart.navigation.CartNavigationEvent
import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcart.presentation.viewModel.CartViewModel

internal suspend fun resetAndNavigateToOrderSettings(
    viewModel: CartViewModel,
    actions: DOMCartExternalActions,
    cartNavEvent: CartNavigationEvent,
) {
    viewModel.resetCartNavEvents()
    // The event must be NavigationToOrderSettings; any other subtype makes this cast throw
    // ClassCastException after the reset has run.
    actions.navigateToOrderSettings((cartNavEvent as CartNavigationEvent.NavigationToOrderSettings).storeInfo)
}
