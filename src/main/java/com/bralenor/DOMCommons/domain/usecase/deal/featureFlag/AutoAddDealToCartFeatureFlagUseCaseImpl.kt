/*
 * Decides whether auto-adding a deal to the cart is on, with a non-null FeatureSettingsProvider
 * value overriding the remote toggle.
 */
package com.bralenor.domcommons.domain.usecase.deal.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class AutoAddDealToCartFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
): AutoAddDealToCartFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // If autoAddDealToCartEnabled is true or false it is returned as is, and only null falls
        // through to the provider.
        return featureSettingsProvider.autoAddDealToCartEnabled ?: featureFlagProvider.isFeatureEnabled(
            AutoAddDealToCartFeatureFlagConfig
        )
    }
}
