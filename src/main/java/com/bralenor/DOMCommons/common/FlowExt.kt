package com.bralenor.domcommons.common

import com.bralenor.domcommons.domain.models.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transform

/**
 * Collects only non-null values; a new value cancels the action still running for the previous one
 */
suspend fun <T: Any> Flow<T?>.collectLatestNotNull(action: suspend (value: T) -> Unit) = filterNotNull().collectLatest(action)

/**
 * Drops null carts and carts with no products, so collectors only ever see a cart holding at least
 * one product.
 */
fun Flow<Cart?>.filterCartNotEmpty(): Flow<Cart> {
    return this.transform { cart ->
        if (cart != null && cart.productList.isNotEmpty()) emit(cart)
    }
}
