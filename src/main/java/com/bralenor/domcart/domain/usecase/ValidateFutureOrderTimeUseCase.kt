package com.bralenor.domcart.domain.usecase

import com.bralenor.domcommons.domain.models.cart.CartTiming

/**
 * Use case responsible for validating whether an order timing is eligible as a future order.
 */
interface ValidateFutureOrderTimeUseCase {
    /**
     * Determines whether the provided timing can be used to create a future order.
     *
     * @param timing the timing to validate.
     * @return true when the timing is valid for future ordering; false otherwise.
     */
    fun isValid(timing: CartTiming): Boolean
}
