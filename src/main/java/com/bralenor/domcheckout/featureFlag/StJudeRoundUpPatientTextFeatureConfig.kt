/*
 * Declares the Boolean flag read by StJudeRoundUpPatientTextFeatureFlagUseCaseImpl, keyed by
 * ST_JUDE_ROUNDUP_PATIENT_TEXT.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object StJudeRoundUpPatientTextFeatureConfig : FeatureConfig<Boolean> {

    /**
     * The fallback is disabled, and the type below matches the Boolean type argument of
     * FeatureConfig.
     */
    override val fallbackValue: Boolean = false

    override val type: Class<out Boolean> = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.ST_JUDE_ROUNDUP_PATIENT_TEXT
}
