/*
 * Decides whether the cart remove alert is on by reading a local setting first and asking the
 * remote flag only when that setting is null.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.bralenor.domcart.domain.featureFlag.CartRemoveAlertFlagConfig
import com.bralenor.domcart.domain.usecase.CartRemoveAlertFlagUseCase
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class CartRemoveAlertFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : CartRemoveAlertFlagUseCase {
    /**
     * A local false wins even when the remote flag is true, and the flag is queried only when the
     * setting is null.
     */
    override suspend fun isFeatureEnabled(): Boolean {
        // A local setting overrides the remote feature flag
        return featureSettingsProvider.getCartRemoveAlertEnabled()
            ?: featureFlagProvider.isFeatureEnabled(CartRemoveAlertFlagConfig)
    }
}
