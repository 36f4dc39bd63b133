/*
 * Works out whether the tracker card message V2 is enabled by asking two providers in a fixed
 * order.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class HomeTrackerCardMessageV2FeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : HomeTrackerCardMessageV2FeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null settings value wins, and that includes false. The flag provider is queried
        // only when the setting returns null.
        return featureSettingsProvider.getHomeTrackerCardMessageV2Enabled()
            ?: featureFlagProvider.isFeatureEnabled(HomeTrackerCardMessageV2FeatureConfig)
    }
}
