package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * DomToggle feature configuration for the Band Jumper feature.
 *
 * Falls back to `false` (feature off).
 */
internal object BandJumperReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.BAND_JUMPER
    override val fallbackValue: Boolean = false
    /**
     * The class token tells the toggle provider which type to read the flag as; it must stay in
     * step with the Boolean type argument.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
