/*
 * Clears pending cart navigation events on the view model, then opens checkout with the intent
 * list carried by the event.
 */
package com.bralenor.domcart.presentation.view

import com.bralenor.domcart.navigation.CartNavigationEvent
import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcart.presentation.viewModel.CartViewModel

internal suspend fun resetAndNavigateToCheckout(
    viewModel: CartViewModel,
    actions: DOMCartExternalActions,
    cartNavEvent: CartNavigationEvent,
) {
    viewModel.resetCartNavEvents()
    // The event must be GoToCheckout; any other subtype makes this cast throw ClassCastException
    // after the reset has already run.
    actions.navigateToCheckout((cartNavEvent as CartNavigationEvent.GoToCheckout).checkIntentList)
}
