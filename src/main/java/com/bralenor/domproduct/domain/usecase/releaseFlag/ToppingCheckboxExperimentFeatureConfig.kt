/*
 * Names the topping checkbox A/B test for the experiment layer, overriding only its enum key,
 * TOPPING_CHECKBOX_AB_TEST, unlike the boolean flag configs here.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentFeatureConfig
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object ToppingCheckboxExperimentFeatureConfig : ExperimentFeatureConfig {
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.TOPPING_CHECKBOX_AB_TEST
}
