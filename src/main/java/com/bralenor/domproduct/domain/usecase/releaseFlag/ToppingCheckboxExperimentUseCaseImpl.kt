/*
 * Decides whether the topping checkbox experience is shown. It supplies a feature config and a
 * mapping from flag values to variants to BaseExperimentUseCase, then compares the result of
 * resolveAndTrackExposure against EXPERIENCE_B.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domanalyticssdk.domain.experiment.BaseExperimentUseCase
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class ToppingCheckboxExperimentUseCaseImpl(
    featureFlagProvider: FeatureFlagProvider,
    analyticsInteractor: AnalyticsInteractor,
) : BaseExperimentUseCase<ToppingCheckboxExperimentVariant>(
    featureFlagProvider = featureFlagProvider,
    analyticsInteractor = analyticsInteractor
), ToppingCheckboxExperimentUseCase {

    override val featureConfig: FeatureConfig<String> = ToppingCheckboxExperimentFeatureConfig

    /**
     * Delegates to fromFlagValue, so a null or unknown flag value yields null rather than a
     * variant.
     */
    override fun variantFrom(flagValue: String?): ToppingCheckboxExperimentVariant? =
        ToppingCheckboxExperimentVariant.fromFlagValue(flagValue)

    /**
     * CONTROL, null or any other result gives false.
     */
    override suspend fun shouldShowToppingCheckboxExperience(): Boolean =
        resolveAndTrackExposure() == ToppingCheckboxExperimentVariant.EXPERIENCE_B
}
