/*
 * Decides whether the cart update button is on, preferring the value from FeatureSettingsProvider
 * and asking the feature flag provider only when that value is null.
 */
package com.bralenor.domcommons.domain.usecase.cart.impl

import com.bralenor.domcommons.data.cart.CartUpdateButtonFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.cart.CartUpdateButtonUseCase
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class CartUpdateButtonUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CartUpdateButtonUseCase {
    /**
     * For example, a local setting of false returns false without consulting the flag, while a
     * null setting returns the flag's answer.
     */
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.cartUpdateButtonEnabled
            ?: provider.isFeatureEnabled(CartUpdateButtonFeatureConfig)
}
