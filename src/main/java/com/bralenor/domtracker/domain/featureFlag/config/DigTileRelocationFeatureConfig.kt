/*
 * Describes the dig tile relocation flag to the flag provider: its enum entry, Boolean as the
 * value type, and false as the fallback value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DigTileRelocationFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.DIG_TILE_RELOCATION
    override val fallbackValue = false
    override val type = Boolean::class.java
}
