/*
 * Decides the handle-invalid-payment switch by reading a local checkout setting first and the
 * toggle provider second.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class HandleInvalidPaymentFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : HandleInvalidPaymentFeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Only a null handleInvalidPaymentCheckoutEnabled reaches the provider, so an explicit
        // false setting keeps the feature off.
        return featureSettingsProvider.handleInvalidPaymentCheckoutEnabled
            ?: featureFlagProvider.isFeatureEnabled(HandleInvalidPaymentFeatureConfig)
    }
}
