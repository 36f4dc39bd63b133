/*
 * Decides whether the cart animation is enabled, letting a local setting override the remote
 * toggle.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class CartAnimationFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CartAnimationFlagUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null cartAnimationEnabled wins outright, so a local false returns false without
        // calling the provider. Only a null setting leads to the suspending lookup with
        // CartAnimationFlagConfig.
        return featureSettingsProvider.cartAnimationEnabled ?: featureFlagProvider.isFeatureEnabled(
            CartAnimationFlagConfig
        )
    }
}
