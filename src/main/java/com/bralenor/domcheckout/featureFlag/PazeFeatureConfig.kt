/*
 * Declares the PAZE toggle as a boolean feature config, typed as Boolean.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object PazeFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.PAZE
    /**
     * True here, whereas the PAYPAL, VENMO, RECAPTCHA_VALIDATION, SEND_PUSH_OPT_IN_ON_PLACE_ORDER
     * and ST_JUDE_CHECKOUT_ROUNDUP configs fall back to false.
     */
    override val fallbackValue: Boolean
        get() = true
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
