/*
 * Decides whether the dollar promo code message is on. A non-null local feature setting is
 * returned as is; otherwise it asks the flag provider using the matching config object.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DollarPromoCodeMessageFeatureUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : DollarPromoCodeMessageFeatureUseCase {
    /**
     * A false setting also overrides the provider, because only null falls through the elvis
     * operator.
     */
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.dollarPromoCodeMessageFeatureEnabled
            ?: provider.isFeatureEnabled(DollarPromoCodeMessageFeatureConfig)
}
