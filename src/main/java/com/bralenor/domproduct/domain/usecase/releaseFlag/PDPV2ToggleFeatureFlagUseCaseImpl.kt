/*
 * Resolves the PDP V2 toggle from the settings provider's pdpV2Toggle, falling back to the flag
 * provider with PDPV2FeatureFlagConfig.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PDPV2ToggleFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : PDPV2ToggleFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // An explicit false here disables PDP V2 whatever the flag says.
        return featureSettingsProvider.pdpV2Toggle
            ?: featureFlagProvider.isFeatureEnabled(PDPV2FeatureFlagConfig)
    }
}
