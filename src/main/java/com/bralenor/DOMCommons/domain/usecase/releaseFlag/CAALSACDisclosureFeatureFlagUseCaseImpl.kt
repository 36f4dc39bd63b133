package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * implementation class for the simple check to see if disclosure flag is enabled
 */
internal class CAALSACDisclosureFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CAALSACDisclosureFeatureFlagUseCase {
    /**
     * This method determines whether the disclosure flag is enabled.
     * The logic is as follows:
     * 1. If the featureSettingsProvider's caALSACDisclosureEnabled is enabled,
     *    it will return true and this function won't depend on the feature flag provider
     * 2. If the featureSettingsProvider's caALSACDisclosureEnabled is disabled,
     *    it will return false and this function won't depend on the feature flag provider
     * 3. If the featureSettingsProvider's caALSACDisclosureEnabled is null, it means the value is not set.
     *    then fall back to use the feature flag provider and feature flag config to determine whether the flag is enabled
     * @return Boolean indicating whether the disclosure flag is enabled
     */
    override suspend fun isFeatureFlagEnabled(): Boolean = featureSettingsProvider.caALSACDisclosureEnabled
        ?: featureFlagProvider.isFeatureEnabled(CAALSACDisclosureFeatureConfig)
}
