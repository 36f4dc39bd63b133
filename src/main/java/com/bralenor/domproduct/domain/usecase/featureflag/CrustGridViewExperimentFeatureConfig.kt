/*
 * Names the toggle key of the crust grid AB test; CrustGridViewExperimentUseCaseImpl hands it to
 * its base class as the string flag to read.
 */
package com.bralenor.domproduct.domain.usecase.featureflag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentFeatureConfig
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
internal object CrustGridViewExperimentFeatureConfig : ExperimentFeatureConfig {
    override val featureConfigEnum = FeatureConfigEnum.CRUST_GRID_VIEW_AB_TEST
}
