/*
 * Contract for a suspend check of whether the cart update button is enabled.
 */
package com.bralenor.domcommons.domain.usecase.cart

interface CartUpdateButtonUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
