/*
 * Decides whether loyalty bonus points are on. It prefers the value from the feature settings
 * provider and asks the feature flag provider only when that value is null.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.LoyaltyBonusPointsFeatureUseCase
import com.bralenor.domtracker.domain.featureFlag.config.LoyaltyBonusPointsFeatureConfig

class LoyaltyBonusPointsFeatureUseCaseImpl(
    private val featureSettingsProvider: FeatureSettingsProvider,
    private val featureFlagProvider: FeatureFlagProvider
) : LoyaltyBonusPointsFeatureUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // For example, a setting of false returns false at once. A null setting returns whatever
        // the flag provider reports for the loyalty config.
        return featureSettingsProvider.loyaltyBonusPointsEnabled
            ?: featureFlagProvider.isFeatureEnabled(LoyaltyBonusPointsFeatureConfig)
    }
}
