/*
 * Acts as a Boolean flow collector that writes each emitted value into the view model's UI state
 * as the minimum-delivery-amount flag.
 */
package com.bralenor.domcart.presentation.viewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.getAndUpdate

class MinimumAmountAlertCollector(private val viewModel: CartViewModel) :
    FlowCollector<Boolean> {

    override suspend fun emit(minimumAmountAlert: Boolean) {
        viewModel._uiState.getAndUpdate {
            it.copy(showMinimumDeliveryAmount = minimumAmountAlert)
        }
    }
}
