package com.bralenor.domhomepage.domain.usecase.featureFlag

/**
 * Use case to check if HomeTrackerCardMessageV2 feature flag is enabled
 */
interface HomeTrackerCardMessageV2FeatureFlagUseCase {
    /**
     * Suspends because resolving the flag may involve a provider lookup.
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
