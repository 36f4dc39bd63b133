/*
 * Defines a Boolean toggle keyed by CONTACTLESS_CASH_RESTRICTION, with false as its fallbackValue.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ContactlessCashRestrictionFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue = false
    override val type = Boolean::class.java
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CONTACTLESS_CASH_RESTRICTION
}
