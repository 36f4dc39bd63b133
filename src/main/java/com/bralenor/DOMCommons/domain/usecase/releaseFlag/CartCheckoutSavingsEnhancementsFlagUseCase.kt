package com.bralenor.domcommons.domain.usecase.releaseFlag

/**
 * Use case to determine if the cart/checkout savings enhancements feature is enabled
 */
interface CartCheckoutSavingsEnhancementsFlagUseCase {
    /**
     * Checks if the cart/checkout savings enhancements feature is enabled
     * @return true if the feature is enabled, false otherwise
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
