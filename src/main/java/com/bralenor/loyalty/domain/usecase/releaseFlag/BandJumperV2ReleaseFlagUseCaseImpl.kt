/*
 * Answers the band jumper V2 release flag. The settings provider's value is returned when it is
 * non-null, false included. Only a null value leads to the remote flag provider lookup.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class BandJumperV2ReleaseFlagUseCaseImpl constructor(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
): BandJumperV2ReleaseFlagUseCase {
    override suspend fun isReleaseFlagEnabled(): Boolean {
        featureSettingsProvider.bandJumperV2Enabled?.let {
            return it
        }
        return featureFlagProvider.isFeatureEnabled(BandJumperV2ReleaseFlagConfig)
    }
}
