/*
 * Resolves the backend-payment-methods-for-future-order switch by first reading a local settings
 * value and asking the toggle provider only when that value is unset.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class BackendPaymentMethodsForFutureOrderFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : BackendPaymentMethodsForFutureOrderFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null setting, true or false, wins as is, and null falls through to the provider
        // lookup with the config object.
        return featureSettingsProvider.backendPaymentMethodsForFutureOrderEnabled
            ?: featureFlagProvider.isFeatureEnabled(BackendPaymentMethodsForFutureOrderFeatureConfig)
    }
}
