/*
 * Decides whether the lava cake upsell is on, taking a non-null local feature setting first and
 * falling back to the flag provider.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class LavaCakeUpsellUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider:  FeatureSettingsProvider,
) : LavaCakeUpsellUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        val isEnabled = featureSettingsProvider.lavaCakeUpsellEnabled
        // Only null falls through to the provider; a stored false is returned as is.
        return if (isEnabled != null) {
            isEnabled
        } else {
            featureFlagProvider.isFeatureEnabled(LavaCakeUpsellFeatureConfig)
        }
    }
}
