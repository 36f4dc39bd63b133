/*
 * Decides whether cart special instructions show, letting a non-null value from
 * FeatureSettingsProvider override the feature flag for CartSpecialInstructionsFeatureConfig.
 */
package com.bralenor.domcommons.domain.usecase.cart.impl

import com.bralenor.domcommons.data.cart.CartSpecialInstructionsFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.cart.ShouldShowCartSpecialInstructionsUseCase
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ShouldShowCartSpecialInstructionsUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ShouldShowCartSpecialInstructionsUseCase {
    /**
     * For example, a local setting of true returns true even if the flag is off, while a null
     * setting returns whatever isFeatureEnabled reports.
     */
    override suspend operator fun invoke(): Boolean =
        featureSettingsProvider.cartSpecialInstructionsEnabled
            ?: provider.isFeatureEnabled(CartSpecialInstructionsFeatureConfig)
}
