/*
 * Decides the StJudeRoundUpPatientText feature by checking a local setting first, querying the
 * feature flag provider only when that setting is null.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class StJudeRoundUpPatientTextFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : StJudeRoundUpPatientTextFeatureFlagUseCase {
    /**
     * An explicit false setting also overrides the flag, so only a null setting lets the provider
     * decide.
     */
    override suspend fun isFeatureEnabled(): Boolean {
        // A configured setting takes precedence over the feature flag
        return featureSettingsProvider.stJudeRoundUpPatientTextEnabled
            ?: featureFlagProvider.isFeatureEnabled(StJudeRoundUpPatientTextFeatureConfig)
    }
}
