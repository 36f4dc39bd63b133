/*
 * Decides whether checkout asks for the password again. A non-null local feature setting
 * overrides; otherwise the remote flag for ReEnterPasswordOnCheckoutFeatureConfig decides.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.domain.checkout.ReEnterPasswordOnCheckoutFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ReEnterPasswordOnCheckoutUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ReEnterPasswordOnCheckoutUseCase {
    /**
     * A false setting also overrides the flag, and only null falls through.
     */
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.reEnterPasswordOnCheckoutEnabled
            ?: provider.isFeatureEnabled(ReEnterPasswordOnCheckoutFeatureConfig)
}
