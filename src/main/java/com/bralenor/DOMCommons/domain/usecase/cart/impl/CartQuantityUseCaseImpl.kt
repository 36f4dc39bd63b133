/*
 * Keeps a running total of cart items in a StateFlow that moves before the server confirms a
 * change. promiseQuantity applies a change at once and records the prior quantity, rejectPromise
 * undoes it, resolvePromise drops the record, and updateCartQuantityFlow overwrites the total from
 * a real cart.
 */
package com.bralenor.domcommons.domain.usecase.cart.impl

import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.usecase.cart.CartQuantityUseCase
import com.bralenor.domcommons.extensions.orZero
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CartQuantityUseCaseImpl : CartQuantityUseCase {

    private val cartQuantity = MutableStateFlow(0)

    // Quantity each item had before its pending change
    private val quantitiesToGoBack = mutableMapOf<String, Int>()

    private fun MutableStateFlow<Int>.subtract(quantity: Int) = update { it - quantity }

    private fun MutableStateFlow<Int>.sum(quantity: Int) = update { it + quantity }

    override fun calculateHowMuchToAdd(id: String, newValueOnItem: Int, cart: Cart?): Int {
        val amtInCart = (cart?.productModelList ?: listOf()).filter { it.id == id }.sumOf { it.quantity }
        // Example: recorded old value 2, new value 5 and 1 already in the cart gives 5 - 2 + 1 =
        // 4.
        return newValueOnItem - quantitiesToGoBack[id].orZero() + amtInCart
    }

    override val cartQuantityState: StateFlow<Int>
        get() = cartQuantity

    override fun promiseQuantity(id: String, newValue: Int, oldValue: Int) {
        // putIfAbsent keeps the first old value while changes stack up. Example: 2 to 3 adds 1,
        // then 3 to 5 adds 2; rejecting with 5 subtracts 5 - 2 = 3.
        quantitiesToGoBack.putIfAbsent(id, oldValue)
        cartQuantity.sum(newValue - oldValue)
    }

    override fun rejectPromise(id: String, newValue: Int) {
        cartQuantity.subtract(newValue - (quantitiesToGoBack.remove(id) ?: 0))
    }

    override fun resolvePromise(id: String) { quantitiesToGoBack.remove(id) }

    /**
     * Replaces the running total with the sum over all product lines; pending records stay in the
     * map.
     */
    override fun updateCartQuantityFlow(cart: Cart) {
        var productQuantity = 0
        cart.productModelList.forEach {
            productQuantity += it.quantity
        }
        cartQuantity.value = productQuantity
    }
}
