package com.bralenor.domtracker.domain.featureFlag

/**
 * Use case for checking the feature flag for post order push opt-in.
 */
interface PostOrderPushOptInFeatureFlagUseCase {
    /**
     * Suspends because the answer may come from the feature flag SDK rather than a local value.
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
