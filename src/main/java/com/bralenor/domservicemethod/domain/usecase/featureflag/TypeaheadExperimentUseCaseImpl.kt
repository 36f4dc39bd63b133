/*
 * Plugs the Typeahead experiment flag and its string-to-variant mapping into
 * BaseExperimentUseCase, then reduces the resolved variant to a yes/no answer for experience B.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domanalyticssdk.domain.experiment.BaseExperimentUseCase
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class TypeaheadExperimentUseCaseImpl(
    featureFlagProvider: FeatureFlagProvider,
    analyticsInteractor: AnalyticsInteractor,
) : BaseExperimentUseCase<TypeaheadExperimentVariant>(
    featureFlagProvider = featureFlagProvider,
    analyticsInteractor = analyticsInteractor,
), TypeaheadExperimentUseCase {

    override val featureConfig: FeatureConfig<String> = TypeaheadExperimentFeatureConfig

    /**
     * A null flag value stays null; otherwise matching ignores letter case, and a value that
     * matches no variant also yields null.
     */
    override fun variantFrom(flagValue: String?): TypeaheadExperimentVariant? {
        return flagValue?.let { TypeaheadExperimentVariant.fromFlagValue(it) }
    }

    /**
     * Only EXPERIENCE_B gives true; CONTROL or a null variant gives false.
     */
    override suspend fun shouldShowTypeaheadExperience(): Boolean =
        resolveAndTrackExposure() == TypeaheadExperimentVariant.EXPERIENCE_B
}
