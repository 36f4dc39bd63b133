/*
 * Each emission, whose Unit value is ignored, re-runs card validation setup for every card
 * currently in the view model's state.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CardsFlowCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // When customerCards is null, no validation runs.
        viewModel.uiState.value.customerCards?.forEach { card ->
            viewModel.setupSelectedCardInfoValidations(card)
        }
    }
}
