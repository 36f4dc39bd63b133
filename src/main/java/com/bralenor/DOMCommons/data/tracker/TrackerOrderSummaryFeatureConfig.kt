/*
 * Declares a Boolean toggle definition for the toggle SDK, keyed by TRACKER_ORDER_SUMMARY, with
 * false as its fallback value and Boolean as its type.
 */
package com.bralenor.domcommons.data.tracker

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object TrackerOrderSummaryFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean
        get() = false
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.TRACKER_ORDER_SUMMARY
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
