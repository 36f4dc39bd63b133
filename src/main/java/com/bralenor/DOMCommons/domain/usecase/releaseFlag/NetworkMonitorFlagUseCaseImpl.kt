/*
 * Decides whether network monitoring is enabled. A networkMonitorEnabled setting wins when it is
 * non-null, and otherwise the answer comes from FeatureFlagProvider with
 * NetworkMonitorFeatureFlagConfig.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class NetworkMonitorFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : NetworkMonitorFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A false setting also returns here, so the setting can switch the feature off without
        // calling the provider.
        featureSettingsProvider.networkMonitorEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(NetworkMonitorFeatureFlagConfig)
    }
}
