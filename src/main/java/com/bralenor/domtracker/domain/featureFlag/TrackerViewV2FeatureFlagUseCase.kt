package com.bralenor.domtracker.domain.featureFlag

/**
 * Use case to check if Tracker View V2 feature is enabled.
 * Prioritizes the feature settings value, falls back to the feature flag provider.
 */
interface TrackerViewV2FeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
