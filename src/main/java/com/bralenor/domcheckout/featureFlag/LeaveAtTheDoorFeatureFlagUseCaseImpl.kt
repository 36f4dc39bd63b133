/*
 * Decides whether leave-at-the-door is on, letting a non-null value from the settings provider
 * override the remote feature flag.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class LeaveAtTheDoorFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : LeaveAtTheDoorFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A null setting falls through to the flag lookup with LeaveAtTheDoorFeatureConfig, whose
        // declared fallback is false.
        return featureSettingsProvider.getLeaveAtTheDoor()
            ?: featureFlagProvider.isFeatureEnabled(LeaveAtTheDoorFeatureConfig)
    }
}
