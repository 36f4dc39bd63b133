/*
 * Counts the items in the current cart on a background dispatcher and, as a side effect, saves the
 * cart's estimated wait minutes. The fetched cart goes into a DomainResult, and only the mapping
 * step reads the products and sums their quantities.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResultSuspended
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCartQuantityUseCaseImpl(
    private val cartProvider: CartProvider,
    private val saveCartEstimatedWaitMinutesUseCase: SaveCartEstimatedWaitMinutesUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetCartQuantityUseCase {

    override suspend fun execute(): DomainResult<Int> {
        return withContext(dispatcher) {
            cartProvider.getCartById().toDomainResultSuspended { data ->
                val getCart = data.getCart
                // Saving happens inside the success mapping and before the count is returned, so
                // each successful fetch refreshes the wait minutes. A missing value goes through
                // orEmpty rather than as null.
                saveCartEstimatedWaitMinutesUseCase.execute(getCart.estimatedWaitMinutes.orEmpty())
                sumProducts(data.getCart.products)
            }
        }
    }

    private fun sumProducts(products: List<CartByIdQuery.Product?>?): Int {
        // Null lists, null entries and null quantities each count as zero. For example, quantities
        // 2, null and 3 give 5, and a null product list gives 0.
        return products?.sumOf {
            it?.cartProductFragment?.quantity ?: 0
        } ?: 0
    }
}
