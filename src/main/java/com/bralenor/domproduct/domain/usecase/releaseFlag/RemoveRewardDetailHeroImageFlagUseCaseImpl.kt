/*
 * Decides whether the reward detail hero image is removed, letting a set value from the settings
 * provider override the feature flag.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class RemoveRewardDetailHeroImageFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : RemoveRewardDetailHeroImageFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // Setting true or false decides outright, and null falls back to
        // RemoveRewardDetailHeroImageFeatureConfig.
        return featureSettingsProvider.removeRewardDetailHeroImageEnabled
            ?: featureFlagProvider.isFeatureEnabled(
                RemoveRewardDetailHeroImageFeatureConfig
            )
    }
}
