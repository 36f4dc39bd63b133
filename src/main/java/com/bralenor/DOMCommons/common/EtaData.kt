/*
 * Picks a cart's ETA in minutes, preferring the cart's own value over the store's.
 */
package com.bralenor.domcommons.common

import androidx.annotation.Keep
import com.bralenor.domcommons.domain.models.Cart
import com.bralenor.domcommons.extensions.toIntOrZero

@Keep
object EtaData {
    fun getEtaForCart(
        cart: Cart,
        etaMinuteFromStore: String
    ): Int {
        // A null or zero cart ETA defers to the store string.
        return if (cart.etaMinutes != null && cart.etaMinutes != 0) {
            cart.etaMinutes!!
        } else {
            etaMinuteFromStore.toIntOrZero()
        }
    }
}
