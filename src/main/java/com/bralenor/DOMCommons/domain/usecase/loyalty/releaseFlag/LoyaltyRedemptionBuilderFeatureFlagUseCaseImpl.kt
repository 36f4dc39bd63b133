/*
 * Decides whether the loyalty redemption builder is on by giving a value from the feature settings
 * provider priority over the feature flag provider.
 */
package com.bralenor.domcommons.domain.usecase.loyalty.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class LoyaltyRedemptionBuilderFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : LoyaltyRedemptionBuilderFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Any non-null setting wins, whether it is true or false; only null falls through to the
        // flag provider.
        featureSettingsProvider.loyaltyRedemptionBuilderEnabled?.let {
            return it
        }

        return featureFlagProvider.isFeatureEnabled(LoyaltyRedemptionBuilderFeatureFlagConfig)
    }
}
