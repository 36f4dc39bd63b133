/*
 * Decides the CVV pre-check switch from a local settings override, falling back to the toggle
 * provider.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class CvvPreCheckFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CvvPreCheckFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // The provider is called only when cvvPreCheckEnabled is null.
        return featureSettingsProvider.cvvPreCheckEnabled ?: featureFlagProvider.isFeatureEnabled(CvvPreCheckFeatureConfig)
    }
}
