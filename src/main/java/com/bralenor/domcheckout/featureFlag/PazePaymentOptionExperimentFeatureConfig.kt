package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature flag config for the Paze payment option A/B test.
 *
 * The flag carries a String variant value.
 */
@ExcludeFromJacocoGeneratedReport
object PazePaymentOptionExperimentFeatureConfig : FeatureConfig<String> {
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.PAZE_PAYMENT_OPTION_AB_TEST
    override val type: Class<String> = String::class.java
    /**
     * Also used as the analytics value for unrecognised variants, so both literals must stay
     * equal.
     */
    override val fallbackValue: String = "ORN-21705-Fallback"
}
