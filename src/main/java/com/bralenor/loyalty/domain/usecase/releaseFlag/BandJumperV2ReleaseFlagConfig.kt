/*
 * Describes the band jumper V2 release flag to the flag provider: its enum entry, Boolean as its
 * type, and false as its fallback value.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object BandJumperV2ReleaseFlagConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.BAND_JUMPER_V2
    override val fallbackValue = false
    override val type = Boolean::class.java
}
