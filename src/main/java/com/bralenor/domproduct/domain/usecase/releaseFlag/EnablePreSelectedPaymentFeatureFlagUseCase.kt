package com.bralenor.domproduct.domain.usecase.releaseFlag

/**
 * Use case for checking if the pre-selected payment feature flag is enabled
 */
interface EnablePreSelectedPaymentFeatureFlagUseCase {
    /**
     * Checks if the pre-selected payment feature flag is enabled
     * @return true if the feature flag is enabled, false otherwise
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
