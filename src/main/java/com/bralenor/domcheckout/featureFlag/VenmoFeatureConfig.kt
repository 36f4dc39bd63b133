/*
 * Declares the VENMO toggle as a boolean feature config whose fallback value is false.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object VenmoFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.VENMO
    /**
     * This is getter-backed like PAYPAL's and returns false on every read.
     */
    override val fallbackValue: Boolean
        get() = false
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
