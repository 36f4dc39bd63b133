package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature config for the Leave at the Door feature.
 */
object LeaveAtTheDoorFeatureConfig : FeatureConfig<Boolean> {
    /**
     * Used when no flag value can be resolved, so the feature stays off by default.
     */
    override val fallbackValue = false

    /**
     * Feature config is associated with a feature config enum value.
     */
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.LEAVE_AT_THE_DOOR

    /**
     * Type of the config.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
