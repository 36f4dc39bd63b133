/*
 * Combines a server cart fetch with a one-slot local cart stream. Server reads go through the
 * provider, save the estimated wait minutes, and map the DTO to a Cart. synchronize, setLocalCart
 * and both transform methods emit their result into the local stream, which cartFromLocal exposes.
 * cartState is a separate flow that only callers set.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.mappers.cart.CartMapper
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.state.CartState
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResultSuspended
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal class CartDataUseCaseImpl(
    private val cartProvider: CartProvider,
    private val saveCartEstimatedWaitMinutesUseCase: SaveCartEstimatedWaitMinutesUseCase,
    private val cartMapper: CartMapper
) : CartDataUseCase {
    private val mutableCartState = MutableStateFlow(CartState.IDLE)
    // The local cart is the last one emitted: it replays to each new collector and to first() (join), and fetchAndTransform and forceChange read the replay cache.
    private val localCart = MutableSharedFlow<Cart?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override var cartState: CartState
        get() = mutableCartState.value
        set(value) {
            mutableCartState.value = value
        }
    override val cartStateFlow: Flow<CartState>
        get() = mutableCartState

    override suspend fun fetchAndTransform(cartTransform: (Cart) -> Cart): Cart {
        // The server result wins. On failure this falls back to the last local cart and then to an
        // empty Cart(). The transformed cart then replaces the local one.
        val cart = getCartFromServer().successOrNull() ?: localCart.replayCache.lastOrNull() ?: Cart()
        val transformedCart = cartTransform(cart)
        localCart.emit(transformedCart)
        return transformedCart
    }

    override suspend fun forceChangeOnLocalCart(cartTransform: (Cart) -> Cart): Cart {
        // This is the reverse of fetchAndTransform: the server is called only when nothing has
        // been emitted locally yet.
        val cart = localCart.replayCache.lastOrNull() ?: getCartFromServer().successOrNull() ?: Cart()
        val transformedCart = cartTransform(cart)
        localCart.emit(transformedCart)
        return transformedCart
    }

    override val cartFromLocal: Flow<Cart?>
        get() = localCart

    override suspend fun getCartFromServer(): DomainResult<Cart> {
        val cartResponse = cartProvider.getCartById()
        return cartResponse.toDomainResultSuspended { cartDto ->
            val cart = cartDto.getCart
            // The wait minutes are saved for every response that reaches this block, before
            // mapping and even when products is null.
            saveCartEstimatedWaitMinutesUseCase.execute(cart.estimatedWaitMinutes.orEmpty())
            cartMapper.map(cart).takeIf { cart.products != null }
        }
    }

    override suspend fun setLocalCart(cart: Cart) {
        localCart.emit(cart)
    }

    override suspend fun synchronize(): Cart? {
        // When successOrNull gives null, nothing is emitted and the local cart keeps its last
        // value.
        return getCartFromServer().successOrNull()?.also { cart -> localCart.emit(cart) }
    }
}
