/*
 * Maps each cart UI state to whether a sodium warning should show. The result is true only when
 * the salt-warning switch is on and a loose product or a product inside a deal has the flag set.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.presentation.state.CartUIState
import kotlinx.coroutines.flow.FlowCollector

class SodiumWarningCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: CartViewModel
) : FlowCollector<CartUIState> {
    override suspend fun emit(value: CartUIState) {
        collector.emit(hasSodiumWarning(value))
    }

    private fun hasSodiumWarning(value: CartUIState): Boolean {
        // The switch is read from the view model's current state, not from the emitted value.
        if (!viewModel._uiState.value.isSaltWarningEnabled) return false

        value.cart.productModelList.any { it.sodiumWarningEnabled == true }.takeIf { it }?.let { return it }

        return value.cart.cartDeal.any { cartDealModel ->
            if (cartDealModel.productModels.isEmpty()) false
            else cartDealModel.productModels.any { it.sodiumWarningEnabled == true }
        }
    }
}
