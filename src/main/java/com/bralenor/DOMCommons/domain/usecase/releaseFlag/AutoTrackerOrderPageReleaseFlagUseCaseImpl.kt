package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * implementation class of the release flag of the auto tracker order page feature
 */
internal class AutoTrackerOrderPageReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : AutoTrackerOrderPageReleaseFlagUseCase {
    /**
     * This method determines whether the release flag is enabled.
     * The logic is as follows:
     * 1. If the featureSettingsProvider's autoTrackerOrderPageEnabled is enabled,
     *    it will return true and this function won't depend on the feature flag provider
     * 2. If the featureSettingsProvider's autoTrackerOrderPageEnabled is disabled,
     *    it will return false and this function won't depend on the feature flag provider
     * 3. If the featureSettingsProvider's autoTrackerOrderPageEnabled is null, it means the value is not set.
     *    then fall back to use the feature flag provider and feature flag config to determine whether the flag is enabled
     * @return Boolean indicating whether the release flag is enabled
     */
    override suspend fun isReleaseFlagEnabled(): Boolean =
        featureSettingsProvider.autoTrackerOrderPageEnabled ?: featureFlagProvider.isFeatureEnabled(AutoTrackerOrderPageReleaseFlagConfig)
}
