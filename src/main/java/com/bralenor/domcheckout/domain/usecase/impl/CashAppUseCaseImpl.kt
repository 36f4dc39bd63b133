/*
 * Decides whether CashApp is enabled. A non-null value from the feature settings provider
 * overrides the answer from the feature flag provider.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.domain.usecase.CashAppUseCase
import com.bralenor.domcheckout.featureFlag.CashAppFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class CashAppUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CashAppUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A null setting falls through to the flag lookup, while an explicit true or false skips
        // that lookup.
        return featureSettingsProvider.cashAppEnabled
            ?: provider.isFeatureEnabled(CashAppFeatureConfig)

    }
}
