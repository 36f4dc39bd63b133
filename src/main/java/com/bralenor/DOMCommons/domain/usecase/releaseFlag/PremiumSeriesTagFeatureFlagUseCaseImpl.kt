/*
 * Decides whether the premium series tag is shown as enabled. The premiumSeriesTagEnabled setting
 * decides when it is non-null, and otherwise the answer comes from FeatureFlagProvider with
 * PremiumSeriesTagFeatureConfig.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PremiumSeriesTagFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : PremiumSeriesTagFeatureFlagUseCase {

    override suspend fun isTagFeatureEnabled(): Boolean {
        // For example, a setting of false returns false without calling the provider, and a null
        // setting defers to it.
        featureSettingsProvider.premiumSeriesTagEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(PremiumSeriesTagFeatureConfig)
    }
}
