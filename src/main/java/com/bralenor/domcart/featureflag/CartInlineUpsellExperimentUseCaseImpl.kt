/*
 * Connects the cart inline-upsell experiment to the shared experiment base class. It supplies the
 * flag config and the mapping from flag text to variant, and turns the resolved variant into a
 * show-or-hide decision.
 */
package com.bralenor.domcart.featureflag

import com.bralenor.domanalyticssdk.domain.experiment.BaseExperimentUseCase
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/** Resolves the flag value to a variant; values matching no variant give null. */
class CartInlineUpsellExperimentUseCaseImpl(
    featureFlagProvider: FeatureFlagProvider,
    analyticsInteractor: AnalyticsInteractor,
) : BaseExperimentUseCase<CartInlineUpsellExperimentVariant>(featureFlagProvider, analyticsInteractor), CartInlineUpsellExperimentUseCase {
    override val featureConfig: FeatureConfig<String> = CartInlineUpsellExperimentFeatureConfig

    /**
     * Matching ignores case, so null or any text equal to neither variant's flag value gives null.
     */
    override fun variantFrom(flagValue: String?): CartInlineUpsellExperimentVariant? =
        CartInlineUpsellExperimentVariant.fromFlagValue(flagValue)

    override suspend fun shouldShowCartInlineUpsell(): Boolean {
        // CONTROL, null and unmatched flag values all give false.
        return resolveAndTrackExposure() == CartInlineUpsellExperimentVariant.EXPERIENCE_B
    }
}
