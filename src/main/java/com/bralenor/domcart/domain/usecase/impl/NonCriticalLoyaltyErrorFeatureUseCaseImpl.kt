/*
 * Decides whether the non-critical loyalty error pop up is enabled. A local settings value, when
 * present, takes precedence over the feature flag lookup.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.bralenor.domcart.domain.usecase.NonCriticalLoyaltyErrorFeatureUseCase
import com.bralenor.domcart.featureflag.NonCriticalLoyaltyErrorFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class NonCriticalLoyaltyErrorFeatureUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : NonCriticalLoyaltyErrorFeatureUseCase {
    /**
     * A stored false also returns early. Only a null setting falls through to the flag provider,
     * whose answer is returned unchanged.
     */
    override suspend fun isFeatureEnabled(): Boolean {
        // Check the local feature settings override first
        featureSettingsProvider.nonCriticalLoyaltyErrorPopUpEnabled?.let { return it }
        // Fall back to the feature flag provider
        return provider.isFeatureEnabled(NonCriticalLoyaltyErrorFeatureConfig)
    }
}
