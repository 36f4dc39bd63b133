package com.bralenor.domdeals.domain.releaseFlag

/**
 * Reports whether completing a deal navigates to the cart.
 */
interface DealsCompletionNavigateToCartUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
