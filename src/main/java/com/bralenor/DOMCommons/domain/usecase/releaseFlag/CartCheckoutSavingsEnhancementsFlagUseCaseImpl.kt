/*
 * Decides whether the cart checkout savings enhancements feature is on. A setting held in
 * FeatureSettingsProvider takes priority over the value looked up through FeatureFlagProvider.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class CartCheckoutSavingsEnhancementsFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CartCheckoutSavingsEnhancementsFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null setting is returned at once, so false here turns the feature off whatever the
        // provider holds. Only null falls through to the provider.
        featureSettingsProvider.cartCheckoutSavingsEnhancementsEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(CartCheckoutSavingsEnhancementsFlagConfig)
    }
}
