/*
 * Resolves the price transparency flag from the local settings value when it is non-null, and
 * otherwise asks the toggle SDK using PriceTransparencyFeatureConfig.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PriceTransparencyUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : PriceTransparencyUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        return featureSettingsProvider.priceTransparencyEnabled
            ?: provider.isFeatureEnabled(PriceTransparencyFeatureConfig)
    }
}
