/*
 * Reports whether the stay-connected tile is enabled. It returns the local stayConnectedEnabled
 * setting when it has a value, and otherwise returns FeatureFlagProvider's answer for
 * StayConnectedTileFeatureConfig.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.StayConnectedTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.StayConnectedTileFeatureConfig

class StayConnectedTileFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : StayConnectedTileFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        /*
            Support ToggleSdk local feature flagging
        */
        return featureSettingsProvider.stayConnectedEnabled.let {
            val isFeatureEnabled = it
            if (isFeatureEnabled != null) {
                // Because let is inline, this return leaves isFeatureFlagEnabled itself, not just
                // the lambda. The lambda's last expression, the provider call, is therefore
                // reached only for null.
                return isFeatureEnabled
            }
            /*
                Now read the feature status reading from ToggleSdk
             */
            featureFlagProvider.isFeatureEnabled(StayConnectedTileFeatureConfig)
        }
    }
}
