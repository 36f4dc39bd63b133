/*
 * Supplies BaseExperimentUseCase with the waterfall upsell flag and its string-to-variant mapping,
 * and passes the injected provider and interactor to it.
 */
package com.bralenor.dommain.featureFlag

import com.bralenor.domanalyticssdk.domain.experiment.BaseExperimentUseCase
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class WaterfallUpsellExperimentUseCaseImpl(
    featureFlagProvider: FeatureFlagProvider,
    analyticsInteractor: AnalyticsInteractor,
) : BaseExperimentUseCase<WaterfallUpsellExperimentVariant>(
    featureFlagProvider = featureFlagProvider,
    analyticsInteractor = analyticsInteractor,
), WaterfallUpsellExperimentUseCase {
    override val featureConfig: FeatureConfig<String> = WaterfallUpsellExperimentFeatureConfig

    /**
     * Hands the raw flag string, which may be null, to
     * WaterfallUpsellExperimentVariant.fromFlagValue for mapping.
     */
    override fun variantFrom(flagValue: String?) = WaterfallUpsellExperimentVariant.fromFlagValue(flagValue)

    /**
     * True only when resolveAndTrackExposure returns EXPERIENCE_B; any other result gives false.
     */
    override suspend fun shouldShowWaterfallUpsellExperience(): Boolean =
        resolveAndTrackExposure() == WaterfallUpsellExperimentVariant.EXPERIENCE_B
}
