/*
 * Reports whether gift cards are enabled, with a non-null local setting overriding the
 * GiftCardsFeatureConfig flag.
 */
package com.bralenor.domcommons.domain.usecase.checkout

import com.bralenor.domcommons.data.checkout.GiftCardsFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class GiftCardsFeatureUsecaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : GiftCardsFeatureUsecase {
    /**
     * For example, a null giftCardsEnabled defers to the flag.
     */
    override suspend fun isGiftCardsEnabled(): Boolean =
        featureSettingsProvider.giftCardsEnabled ?: provider.isFeatureEnabled(GiftCardsFeatureConfig)
}
