package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PaymentRiskServiceJalvafenFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : PaymentRiskServiceJalvafenFeatureFlagUseCase {

    /**
     * A non-null local paymentRiskServiceJalvafenEnabled wins; only a null setting defers to the
     * remote toggle.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        return featureSettingsProvider.paymentRiskServiceJalvafenEnabled ?: featureFlagProvider.isFeatureEnabled(
            PaymentRiskServiceJalvafenFeatureConfig
        )
    }
}
