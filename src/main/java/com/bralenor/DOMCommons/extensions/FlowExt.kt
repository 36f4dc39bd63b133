/*
 * Flow helpers that drop null values before collecting or emitting.
 */
package com.bralenor.domcommons.extensions

import com.bralenor.domcommons.domain.models.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transform

suspend fun <T> Flow<T?>.collectLatestNotNull(action: suspend (value: T) -> Unit) {
    // collectLatest cancels a still-running action when a newer non-null value arrives.
    return filterNotNull().collectLatest(action)
}

fun Flow<Cart?>.filterCartNotEmpty(): Flow<Cart> {
    // Drops carts that are null or whose product list is null or empty.
    return transform { cart: Cart? ->
        if (cart?.productModelList?.isNotEmpty() == true) {
            emit(cart)
        }
    }
}
