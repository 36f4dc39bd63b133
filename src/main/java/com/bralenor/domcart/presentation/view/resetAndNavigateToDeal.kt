/*
 * Clears pending cart navigation events on the view model, then navigates to the deal named by the
 * event's deal code.
 */
package com.bralenor.domcart.presentation.view

import com.bralenor.domcart.navigation.CartNavigationEvent
import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcart.presentation.viewModel.CartViewModel

internal suspend fun resetAndNavigateToDeal(
    viewModel: CartViewModel,
    actions: DOMCartExternalActions,
    cartNavEvent: CartNavigationEvent,
) {
    viewModel.resetCartNavEvents()
    // The event must be NavigateToDeal; any other subtype makes this cast throw ClassCastException
    // after the reset has already run.
    actions.navigateToDeal((cartNavEvent as CartNavigationEvent.NavigateToDeal).dealCode)
}
