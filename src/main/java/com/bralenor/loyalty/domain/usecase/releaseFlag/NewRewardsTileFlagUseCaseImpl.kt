/*
 * Resolves the new rewards tile flag: a non-null featureSettingsProvider.newRewardsTileEnabled
 * takes precedence, otherwise the FeatureFlagProvider evaluates NewRewardsTileFeatureConfig.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class NewRewardsTileFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : NewRewardsTileFlagUseCase {
    /**
     * For example, a setting of false returns false without calling the provider, while null
     * defers to it.
     */
    override suspend fun newRewardsTileEnabled(): Boolean =
        featureSettingsProvider.newRewardsTileEnabled
            ?: provider.isFeatureEnabled(NewRewardsTileFeatureConfig)
}
