/*
 * Decides whether pre-selected payment is enabled. The preSelectedPaymentEnabled setting wins when
 * it is set, and otherwise the answer comes from FeatureFlagProvider using
 * EnablePreSelectedPaymentFeatureFlagConfig.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class EnablePreSelectedPaymentFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : EnablePreSelectedPaymentFeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A null setting means no local choice has been made. Any non-null value, including false,
        // ends the lookup here.
        featureSettingsProvider.preSelectedPaymentEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(EnablePreSelectedPaymentFeatureFlagConfig)
    }
}
