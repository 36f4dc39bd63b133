/*
 * Defines the Boolean feature toggle for real user monitoring, keyed by its enum entry, with false
 * as its fallback value.
 */
package com.bralenor.dommain.rum

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object RealUserMonitoringConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.REAL_USER_MONITORING
    override val fallbackValue = false
    override val type: Class<out Boolean> = Boolean::class.java
}
