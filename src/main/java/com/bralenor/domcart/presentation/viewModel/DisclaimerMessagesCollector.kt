/*
 * Maps each cart UI state to its disclaimer descriptions; a null disclaimer list stays null, and a
 * missing description becomes empty.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.presentation.state.CartUIState
import kotlinx.coroutines.flow.FlowCollector

class DisclaimerMessagesCollector(
    private val collector: FlowCollector<List<String>?>
) : FlowCollector<CartUIState> {
    override suspend fun emit(value: CartUIState) {
        collector.emit(value.cart.disclaimerMessages?.map { it.descriptionMD.orEmpty() })
    }
}
