/*
 * Boolean feature config for the TRACKER_VIEW_V2_ENABLED entry, with a false fallback, which the
 * Tracker View V2 use case hands to the flag provider.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object TrackerViewV2FeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.TRACKER_VIEW_V2_ENABLED

    override val fallbackValue: Boolean = false

    override val type: Class<out Boolean> = Boolean::class.java
}
