/*
 * Declares one suspending lookup that returns the cart id, which may be null.
 */
package com.bralenor.domcommons.domain.usecase.cart

interface GetCartUseCase {
    suspend fun get(): String?
}
