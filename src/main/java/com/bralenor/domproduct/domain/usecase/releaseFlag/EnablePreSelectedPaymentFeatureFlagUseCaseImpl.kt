/*
 * Answers whether pre-selected payment is enabled, preferring the settings provider's value over
 * the feature flag provider.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class EnablePreSelectedPaymentFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : EnablePreSelectedPaymentFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null setting, true or false, overrides the flag, and only null falls through to
        // the flag lookup.
        return featureSettingsProvider.preSelectedPaymentEnabled
            ?: featureFlagProvider.isFeatureEnabled(
                EnablePreSelectedPaymentFeatureFlagConfig
            )
    }
}
