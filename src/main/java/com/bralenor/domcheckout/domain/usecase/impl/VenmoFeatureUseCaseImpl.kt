/*
 * Resolves whether Venmo is enabled. A non-null settings value wins, even an explicit false. The
 * feature-flag provider with VenmoFeatureConfig decides only when settings give null.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.domain.usecase.VenmoFeatureUseCase
import com.bralenor.domcheckout.featureFlag.VenmoFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class VenmoFeatureUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : VenmoFeatureUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        return featureSettingsProvider.venmoEnabled
            ?: provider.isFeatureEnabled(VenmoFeatureConfig)
    }
}
