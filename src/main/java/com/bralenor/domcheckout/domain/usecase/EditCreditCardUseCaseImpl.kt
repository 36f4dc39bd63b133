/*
 * Decides whether card editing is enabled. A non-null value from feature settings wins, and the
 * remote feature flag is consulted only when that value is null.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.domain.checkout.EditCreditCardFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class EditCreditCardUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : EditCreditCardUseCase {
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.editCreditCardEnabled ?: provider.isFeatureEnabled(EditCreditCardFeatureConfig)
}
