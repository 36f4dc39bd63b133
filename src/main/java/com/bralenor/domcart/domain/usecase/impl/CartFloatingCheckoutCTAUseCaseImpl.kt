/*
 * Decides whether the cart's floating checkout CTA is enabled, preferring a local setting over the
 * remote toggle.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.bralenor.domcart.domain.usecase.CartFloatingCheckoutCTAUseCase
import com.bralenor.domcart.featureflag.CartFloatingCheckoutCTAFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class CartFloatingCheckoutCTAUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CartFloatingCheckoutCTAUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null cartFloatingCheckoutCTAEnabled is returned as is. Only null leads to the
        // suspending provider lookup with CartFloatingCheckoutCTAFeatureConfig.
        return featureSettingsProvider.cartFloatingCheckoutCTAEnabled
            ?: provider.isFeatureEnabled(CartFloatingCheckoutCTAFeatureConfig)
    }
}
