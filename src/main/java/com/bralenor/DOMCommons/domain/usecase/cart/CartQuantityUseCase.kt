/*
 * Declares a cart item count exposed as a StateFlow, with promise, reject and resolve calls that
 * adjust it before a cart change is confirmed.
 */
package com.bralenor.domcommons.domain.usecase.cart

import com.bralenor.domcommons.domain.models.cart.Cart
import kotlinx.coroutines.flow.StateFlow

interface CartQuantityUseCase {

    fun calculateHowMuchToAdd(id: String, newValueOnItem: Int, cart: Cart?): Int

    val cartQuantityState: StateFlow<Int>

    fun promiseQuantity(id: String, newValue: Int, oldValue: Int)

    fun rejectPromise(id: String, newValue: Int)

    fun resolvePromise(id: String)

    fun updateCartQuantityFlow(cart: Cart)

}
