/*
 * Decides whether the PaymentRiskServiceKount feature is on. A value set in the feature settings
 * wins, and the feature flag provider is asked with PaymentRiskServiceKountFeatureConfig only when
 * that setting is null.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PaymentRiskServiceKountFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : PaymentRiskServiceKountFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A false setting also wins over the provider, so only a null setting lets the remote flag
        // decide.
        return featureSettingsProvider.paymentRiskServiceKountEnabled ?: featureFlagProvider.isFeatureEnabled(
            PaymentRiskServiceKountFeatureConfig
        )
    }
}
