/*
 * Resolves the edit-CVV flag. A non-null local setting wins outright, whether true or false. Only
 * when that setting is null does the remote feature-flag provider decide, using
 * CheckoutEditCvvFeatureConfig.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class CheckoutEditCvvFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
): CheckoutEditCvvFeatureFlagUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        val localFeatureSettings = featureSettingsProvider.getCheckoutEditCvvEnabled()
        return localFeatureSettings ?: featureFlagProvider.isFeatureEnabled(
            CheckoutEditCvvFeatureConfig
        )
    }
}
