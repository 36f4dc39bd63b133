/*
 * Decides whether gift cards are enabled: a non-null setting from the feature settings provider
 * wins, and only when it is null does the flag provider decide for GiftCardsFeatureConfig.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.domain.usecase.GiftCardsFeatureUseCase
import com.bralenor.domcheckout.featureFlag.GiftCardsFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class GiftCardsFeatureUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : GiftCardsFeatureUseCase {

    override suspend fun isGiftCardsEnabled(): Boolean {
        val configValue = featureSettingsProvider.giftCardsEnabled
        // An explicit false from the settings also overrides the feature flag.
        return configValue ?: provider.isFeatureEnabled(GiftCardsFeatureConfig)
    }
}
