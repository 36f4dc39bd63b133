/*
 * Cold flow of disclaimer lists: each collection subscribes to the source cart state flow and maps
 * every emission through DisclaimerMessagesCollector.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.presentation.state.CartUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisclaimerMessagesFlow(
    private val source: Flow<CartUIState>
) : Flow<List<String>?> {
    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        source.collect(DisclaimerMessagesCollector(collector))
    }
}
