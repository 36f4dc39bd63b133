/*
 * Names the toggle key for the Typeahead A/B experiment; as an ExperimentFeatureConfig, it serves
 * as the FeatureConfig<String> that TypeaheadExperimentUseCaseImpl supplies to its base class.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentFeatureConfig
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * A/B experiment config for the Typeahead experience.
 */
@ExcludeFromJacocoGeneratedReport
object TypeaheadExperimentFeatureConfig : ExperimentFeatureConfig {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.TYPEAHEAD_AB_TEST
}
