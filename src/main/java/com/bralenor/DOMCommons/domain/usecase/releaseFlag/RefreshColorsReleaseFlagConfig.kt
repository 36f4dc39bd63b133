/*
 * Boolean feature config for the REFRESH_COLORS key, declaring false as its fallback value.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object RefreshColorsReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.REFRESH_COLORS
    override val fallbackValue: Boolean = false
    /**
     * javaPrimitiveType is non-null for Boolean, so the !! never throws here.
     */
    override val type: Class<out Boolean> = Boolean::class.java.kotlin.javaPrimitiveType!!
}
