/*
 * Decides whether the bread bites upsell is on, and a feature setting takes precedence over the
 * release flag.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class BreadBitesUpsellUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : BreadBitesUpsellUseCase {

    override suspend fun isEnabled(): Boolean {
        // A non-null setting, even false, returns here and skips the flag lookup; only null falls
        // through.
        featureSettingsProvider.breadBitesUpsellEnabled?.let { return it }
        return provider.isFeatureEnabled(BreadBitesUpsellFeatureConfig)
    }
}
