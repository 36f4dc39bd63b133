/*
 * Removes a deal item by setting its cart quantity to zero through the cart provider, running off
 * the caller's dispatcher.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveItemFromDealUseCaseImpl constructor(
    private val cartProvider: CartProvider,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RemoveItemFromDealUseCase {
    override suspend fun execute(productInstanceId: String): DomainResult<Boolean> {
       // Switches to networkDispatcher, which is Dispatchers.IO by default, for the cart call.
       return withContext(networkDispatcher) {
            // A quantity of zero removes the product from the cart
            cartProvider.updateProductQuantity(productInstanceId, 0).toDomainResult {
                // The lambda takes the response's updateProductQuantity field as the Boolean
                // result.
                it.updateProductQuantity
            }
        }
    }
}
