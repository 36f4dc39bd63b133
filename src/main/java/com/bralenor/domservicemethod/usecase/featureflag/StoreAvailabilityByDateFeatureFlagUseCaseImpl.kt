package com.bralenor.domservicemethod.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Implementation of [StoreAvailabilityByDateFeatureFlagUseCase].
 *
 * @property featureFlagProvider The provider for feature flags.
 * @property featureSettingsProvider The provider for feature settings.
 */
class StoreAvailabilityByDateFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : StoreAvailabilityByDateFeatureFlagUseCase {

    /**
     * Checks if the store availability by date feature flag is enabled.
     *
     * @return True if the feature flag is enabled, false otherwise.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // First check and return the local feature setting, if any
        featureSettingsProvider.releaseStoreAvailabilityByDateEnabled?.let { return it }
        // Only consulted when no local setting is present.
        return featureFlagProvider.isFeatureEnabled(StoreAvailabilityByDateFeatureFlagConfig)
    }
}
