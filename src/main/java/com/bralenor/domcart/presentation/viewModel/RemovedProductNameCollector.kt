/*
 * Forwards each emitted cart's last-removed product name downstream, and emits null when the cart
 * or that product is absent.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcommons.domain.models.cart.Cart
import kotlinx.coroutines.flow.FlowCollector

class RemovedProductNameCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Cart?> {
    override suspend fun emit(cart: Cart?) {
        val productName = cart?.lastProductModelRemoved?.name
        collector.emit(productName)
    }
}
