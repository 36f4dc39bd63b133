package com.bralenor.domcommons.domain.usecase.releaseFlag

/**
 * Use case to determine if the cart aware estimated pricing feature is enabled
 */
interface CartAwareEstimatedFlagUseCase {
    /**
     * Checks if the cart aware estimated pricing feature is enabled
     * @return true if the feature is enabled, false otherwise
     */
    suspend fun isFeatureEnabled(): Boolean
}
