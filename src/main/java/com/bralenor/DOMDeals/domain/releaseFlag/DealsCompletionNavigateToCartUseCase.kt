package com.bralenor.domdeals.domain.releaseFlag

/**
 * Reports whether completing a deal navigates to the cart.
 */
interface DealsCompletionNavigateToCartUseCase {
    suspend fun isFeatureEnabled(): Boolean

    /**
     * The bottom navigation reads the flag by invoking the use case.
     */
    suspend operator fun invoke(): Boolean = isFeatureEnabled()
}
