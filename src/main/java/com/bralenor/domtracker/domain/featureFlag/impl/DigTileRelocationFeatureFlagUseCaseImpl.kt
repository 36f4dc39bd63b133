/*
 * Resolves the dig tile relocation flag. A non-null value in the feature settings provider is
 * returned first. Otherwise the flag provider is queried with the relocation config.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.DigTileRelocationFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.DigTileRelocationFeatureConfig

class DigTileRelocationFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DigTileRelocationFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // The setting acts as an override: true or false each end the method here, and only null
        // falls through to the provider.
        featureSettingsProvider.digTileRelocationEnabled?.let {
            return it
        }
        return featureFlagProvider.isFeatureEnabled(DigTileRelocationFeatureConfig)
    }
}
