/*
 * Describes the FORCE_UPDATE config as a primitive boolean for Moshi, and defaults to false when
 * no value can be read.
 */
package com.bralenor.domtogglesdk.domain.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ForceUpdateFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.FORCE_UPDATE
    override val type = Boolean::class.javaPrimitiveType!!
}
