/*
 * Decides whether the tracker premium theme is on by checking a local setting first and falling
 * back to the feature flag provider.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class TrackerPremiumThemeFeatureConfigUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : TrackerPremiumThemeFeatureConfigUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null setting wins outright, even false; only a null setting leads to the flag
        // lookup through TrackerThemeFeatureConfig.
        return featureSettingsProvider.isTrackerPremiumThemeEnabled
                ?: featureFlagProvider.isFeatureEnabled(TrackerThemeFeatureConfig)
    }
}
