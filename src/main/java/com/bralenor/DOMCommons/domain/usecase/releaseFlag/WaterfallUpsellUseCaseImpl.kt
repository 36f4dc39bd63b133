/*
 * Answers three waterfall upsell flag checks; each returns the feature settings value when it is
 * non-null and otherwise asks the feature flag provider with that check's config.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class WaterfallUpsellUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
): WaterfallUpsellUseCase {
    override suspend fun isProductWaterfallUpsellEnabled(): Boolean {
        // A setting of false still wins, so the flag provider is never queried; only null falls
        // through.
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
