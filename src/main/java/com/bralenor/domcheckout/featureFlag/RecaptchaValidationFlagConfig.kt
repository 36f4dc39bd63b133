/*
 * Declares the RECAPTCHA_VALIDATION toggle as a boolean feature config.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object RecaptchaValidationFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.RECAPTCHA_VALIDATION
    /**
     * These are stored once as plain values rather than computed by getters, which gives the same
     * fixed false and Boolean type.
     */
    override val fallbackValue: Boolean = false
    override val type: Class<out Boolean> = Boolean::class.java
}
