/*
 * Defines a Boolean feature config bound to ORDER_TRACKER_DETAILS_V2, supplying false as its
 * fallback value and Boolean as its type.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object OrderTrackerDetailsV2FeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.ORDER_TRACKER_DETAILS_V2

    override val type: Class<out Boolean> = Boolean::class.java
}
