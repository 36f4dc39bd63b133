/*
 * Turns a cart flow into a flow of last-removed product names by collecting upstream anew, through
 * RemovedProductNameCollector, on each collect call.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcommons.domain.models.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemovedProductNameFlow(
    private val upstream: Flow<Cart?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(RemovedProductNameCollector(collector))
    }
}
