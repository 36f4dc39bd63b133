/*
 * Declares the PAYPAL toggle as a boolean feature config whose fallback value is false.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object PaypalFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.PAYPAL
    /**
     * A getter recomputes this on each read, but it is always false.
     */
    override val fallbackValue: Boolean
        get() = false
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
