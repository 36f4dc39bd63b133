/*
 * Decides the checkout-with-steps release flag, letting a local settings value override the remote
 * toggle provider.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class CheckoutWithStepsReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : CheckoutWithStepsReleaseFlagUseCase {
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Null from settings means no override, so the provider is queried. For example, false
        // from settings returns false without a provider call.
        return featureSettingsProvider.checkoutWithStepsEnabled
            ?: featureFlagProvider.isFeatureEnabled(CheckoutWithStepsReleaseFlagConfig)
    }
}
