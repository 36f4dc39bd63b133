/*
 * Resolves the waterfall upsell flag. A non-null local feature setting takes precedence, whether
 * true or false. A null setting falls through to the remote provider, which is queried with
 * WaterfallUpsellFeatureConfig.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class WaterfallUpsellUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
    ) : WaterfallUpsellUseCase{

    override suspend fun isEnabled(): Boolean {
        val isWaterfallUpsellEnabled = featureSettingsProvider.getWaterfallUpsellEnabled()
        isWaterfallUpsellEnabled?.let { return it }
        return provider.isFeatureEnabled(WaterfallUpsellFeatureConfig)
    }
}
