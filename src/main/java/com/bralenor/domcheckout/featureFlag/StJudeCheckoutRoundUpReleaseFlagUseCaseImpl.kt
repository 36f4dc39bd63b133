/*
 * Resolves the St. Jude round-up release flag. A non-null stJudeCheckoutRoundUpEnabled setting is
 * returned as is; otherwise the provider is asked with StJudeCheckoutRoundUpFeatureConfig.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class StJudeCheckoutRoundUpReleaseFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : StJudeCheckoutRoundUpReleaseFlagUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        // The setting wins in both directions, so a stored false keeps the result false even if
        // the provider would return true.
        featureSettingsProvider.stJudeCheckoutRoundUpEnabled?.also { return it }
        return provider.isFeatureEnabled(StJudeCheckoutRoundUpFeatureConfig)
    }
}
