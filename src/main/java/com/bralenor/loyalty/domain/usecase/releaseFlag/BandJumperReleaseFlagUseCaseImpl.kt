package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Backs [BandJumperReleaseFlagUseCase].
 *
 * A value from [FeatureSettingsProvider.bandJumperEnabled] takes precedence; only
 * when it is absent is the DomToggle flag consulted.
 */
internal class BandJumperReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : BandJumperReleaseFlagUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        // A null setting means no override is set, so the DomToggle flag decides.
        val featureSetting = featureSettingsProvider.bandJumperEnabled
        // An explicit false from the settings provider still wins, turning the feature off even
        // when the toggle is on.
        return if (featureSetting != null) {
            featureSetting
        } else {
            featureFlagProvider.isFeatureEnabled(BandJumperReleaseFlagConfig)
        }
    }
}
