/*
 * Contract for cart access: a settable cart state with its flow, a stream of the local cart, a
 * server fetch, and operations that replace or transform the local cart.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.state.CartState
import com.bralenor.domcommons.domain.state.DomainResult
import kotlinx.coroutines.flow.Flow

interface CartDataUseCase {
    var cartState: CartState
    val cartStateFlow: Flow<CartState>
    val cartFromLocal: Flow<Cart?>
    suspend fun getCartFromServer(): DomainResult<Cart>
    suspend fun synchronize(): Cart?

    suspend fun setLocalCart(cart: Cart)
    suspend fun fetchAndTransform(cartTransform: (Cart) -> Cart): Cart
    suspend fun forceChangeOnLocalCart(cartTransform: (Cart) -> Cart): Cart
}
