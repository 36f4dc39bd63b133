package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * implementation class of the allergen link release flag
 */
internal class CAAllergenLinkReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CAAllergenLinkReleaseFlagUseCase {
    /**
     * This method determines whether the allergen link release flag is enabled.
     * The logic is as follows:
     * 1. If the featureSettingsProvider's caAllergenLinkEnabled is enabled,
     *    it will return true and this function won't depend on the feature flag provider
     * 2. If the featureSettingsProvider's caAllergenLinkEnabled is disabled,
     *    it will return false and this function won't depend on the feature flag provider
     * 3. If the featureSettingsProvider's caAllergenLinkEnabled is null, it means the value is not set.
     *    then fall back to use the feature flag provider and feature flag config to determine whether the flag enabled
     * @return Boolean indicating whether the release flag is enabled
     */
    override suspend fun isReleaseFlagEnabled(): Boolean = featureSettingsProvider.caAllergenLinkEnabled ?: featureFlagProvider.isFeatureEnabled(CAAllergenLinkReleaseFlagConfig)
}
