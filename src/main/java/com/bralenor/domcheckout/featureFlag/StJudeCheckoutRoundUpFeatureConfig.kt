/*
 * Declares the ST_JUDE_CHECKOUT_ROUNDUP toggle as a boolean feature config with a fixed false
 * fallback.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object StJudeCheckoutRoundUpFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.ST_JUDE_CHECKOUT_ROUNDUP
    override val fallbackValue: Boolean = false
    override val type: Class<out Boolean> = Boolean::class.java
}
