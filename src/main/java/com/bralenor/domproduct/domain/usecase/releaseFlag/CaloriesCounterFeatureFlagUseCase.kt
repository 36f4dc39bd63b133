package com.bralenor.domproduct.domain.usecase.releaseFlag

/**
 * Use case for checking whether the calories counter feature is enabled
 */
interface CaloriesCounterFeatureFlagUseCase {
    /**
     * True when the calories counter should be displayed.
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
