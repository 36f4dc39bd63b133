package com.bralenor.domcart.featureflag

import com.bralenor.domanalyticssdk.domain.experiment.ExperimentFeatureConfig
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Experiment flag for the cart inline upsell; fallback value and type come from [ExperimentFeatureConfig].
 */
@ExcludeFromJacocoGeneratedReport
object CartInlineUpsellExperimentFeatureConfig : ExperimentFeatureConfig {
    /**
     * Only the enum key is set here; the variant strings it must match live in
     * CartInlineUpsellExperimentVariant.
     */
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CART_INLINE_UPSELL_AB_TEST
}
