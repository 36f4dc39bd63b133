/*
 * Resolves the crust grid experiment's variant from a string flag and turns it into a yes/no
 * answer for the view. BaseExperimentUseCase reads the flag named by featureConfig and maps its
 * value through variantFrom, and getVariant is inherited from that base class rather than defined
 * here.
 */
package com.bralenor.domproduct.domain.usecase.featureflag

import com.bralenor.domanalyticssdk.domain.experiment.BaseExperimentUseCase
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Implementation of [CrustGridViewExperimentUseCase] delegating variant resolution and exposure
 * tracking to [BaseExperimentUseCase].
 *
 * Variant definitions live in [CrustGridViewExperimentVariant].
 */
internal class CrustGridViewExperimentUseCaseImpl(
    featureFlagProvider: FeatureFlagProvider,
    analyticsInteractor: AnalyticsInteractor
) : BaseExperimentUseCase<CrustGridViewExperimentVariant>(
    featureFlagProvider,
    analyticsInteractor
), CrustGridViewExperimentUseCase {

    override val featureConfig: FeatureConfig<String> = CrustGridViewExperimentFeatureConfig

    override fun variantFrom(flagValue: String?): CrustGridViewExperimentVariant? =
        CrustGridViewExperimentVariant.fromFlagValue(flagValue)

    /**
     * Only EXPERIENCE_B gives true; CONTROL, an unrecognised flag string or a null variant all
     * give false, so the control experience is shown.
     */
    override suspend fun shouldShowCrustGridViewExperience(): Boolean =
        resolveAndTrackExposure() == CrustGridViewExperimentVariant.EXPERIENCE_B
}
