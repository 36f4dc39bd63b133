/*
 * Declares the SEND_PUSH_OPT_IN_ON_PLACE_ORDER toggle as a boolean feature config that falls back
 * to false and is typed as Boolean.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object SendPushOptInOnPlaceOrderFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.SEND_PUSH_OPT_IN_ON_PLACE_ORDER
    override val fallbackValue: Boolean
        get() = false
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
