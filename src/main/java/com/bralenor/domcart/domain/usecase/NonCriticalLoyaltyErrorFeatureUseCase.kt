package com.bralenor.domcart.domain.usecase

/**
 * Use case for checking if the non-critical loyalty error pop up feature is enabled.
 *
 * Checks the local feature settings override first, then the feature flag provider.
 */
interface NonCriticalLoyaltyErrorFeatureUseCase {
    /**
     * Checks if the non-critical loyalty error pop up feature is enabled
     * @return true if the feature is enabled, false otherwise
     */
    suspend fun isFeatureEnabled(): Boolean
}
