/*
 * Reports whether PayPal is enabled by checking a settings value first and a feature flag second.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.domain.usecase.PaypalFeatureUseCase
import com.bralenor.domcheckout.featureFlag.PaypalFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PaypalFeatureUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : PaypalFeatureUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null paypalEnabled, whether true or false, is returned as is; only null falls
        // through to the flag lookup.
        return featureSettingsProvider.paypalEnabled
            ?: provider.isFeatureEnabled(PaypalFeatureConfig)
    }
}
