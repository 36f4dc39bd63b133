/*
 * Cold flow of sodium-warning flags: each collection subscribes to the source cart state flow and
 * maps emissions through SodiumWarningCollector.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.presentation.state.CartUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SodiumWarningFlow(
    private val source: Flow<CartUIState>,
    private val viewModel: CartViewModel
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SodiumWarningCollector(collector, viewModel))
    }
}
