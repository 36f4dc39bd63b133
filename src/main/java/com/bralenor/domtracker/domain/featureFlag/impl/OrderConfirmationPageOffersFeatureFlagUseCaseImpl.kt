/*
 * Determines whether offers appear on the order confirmation page, using a local setting when one
 * is present and the remote feature flag otherwise.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.OrderConfirmationPageOffersFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.OrderConfirmationPageOffersFeatureConfig

/**
 * Implementation of [OrderConfirmationPageOffersFeatureFlagUseCase].
 *
 * @property featureSettingsProvider [FeatureSettingsProvider] for fetching feature flag value
 */
internal class OrderConfirmationPageOffersFeatureFlagUseCaseImpl(
    private val featureSettingsProvider: FeatureSettingsProvider,
    private val featureFlagProvider: FeatureFlagProvider
) : OrderConfirmationPageOffersFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // Only a null setting leads to the suspend call on featureFlagProvider; a non-null true or
        // false is returned directly.
        return featureSettingsProvider.orderConfirmationPageOffersEnabled
            ?: featureFlagProvider.isFeatureEnabled(OrderConfirmationPageOffersFeatureConfig)
    }
}
