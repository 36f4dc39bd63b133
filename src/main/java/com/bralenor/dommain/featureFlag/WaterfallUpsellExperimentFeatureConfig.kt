/*
 * Binds the WATERFALL_UPSELL_AB_TEST key to ExperimentFeatureConfig, which supplies the other
 * members. WaterfallUpsellExperimentUseCaseImpl uses it as its FeatureConfig<String>.
 */
package com.bralenor.dommain.featureFlag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentFeatureConfig
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object WaterfallUpsellExperimentFeatureConfig : ExperimentFeatureConfig {

    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.WATERFALL_UPSELL_AB_TEST
}
