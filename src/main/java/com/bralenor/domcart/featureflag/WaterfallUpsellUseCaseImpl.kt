/*
 * Resolves each waterfall upsell flag from two sources. A value from the feature settings provider
 * comes first, and the feature flag provider is consulted only when that value is null.
 */
package com.bralenor.domcart.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class WaterfallUpsellUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : WaterfallUpsellUseCase {

    override suspend fun isProductWaterfallUpsellEnabled(): Boolean {
        // Any non-null setting wins, even false. For example, a false setting returns false
        // without querying the toggle config, while a null setting defers to the provider.
        return featureSettingsProvider.productWaterfallUpsellEnabled
            ?: provider.isFeatureEnabled(ProductWaterfallUpsellFeatureConfig)
    }

    override suspend fun isStJudeFABWaterfallUpsellEnabled(): Boolean {
        return featureSettingsProvider.stJudeFABWaterfallUpsellEnabled
            ?: provider.isFeatureEnabled(StJudeFABWaterfallUpsellFeatureConfig)
    }

    override suspend fun isStJudeWaterfallUpsellEnabled(): Boolean {
        return featureSettingsProvider.stJudeWaterfallUpsellEnabled
            ?: provider.isFeatureEnabled(StJudeWaterfallUpsellFeatureConfig)
    }
}
