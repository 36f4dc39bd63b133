/*
 * Turns a deal validation error into a NavigateToLoyalty action that carries the deal code; the
 * error itself is never inspected.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domdeals.presentation.state.DealsActionState

class ProcessDealValidationsErrorCoroutine(
    private val viewModel: DealsViewModel,
    private val dealCode: String
) {
    fun run() {
        viewModel._actionState.value = DealsActionState.NavigateToLoyalty(dealCode)
    }
}
