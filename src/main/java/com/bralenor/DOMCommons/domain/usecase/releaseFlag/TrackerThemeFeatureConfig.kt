/*
 * Describes the tracker premium theme flag for the toggle library: its enum key, a false fallback
 * value, and Boolean as its value type.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object TrackerThemeFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.TRACKER_PREMIUM_THEME

    override val fallbackValue: Boolean = false

    /**
     * javaPrimitiveType gives the primitive boolean class, and the !! cannot throw because Boolean
     * always has one.
     */
    override val type: Class<out Boolean> = Boolean::class.javaPrimitiveType!!
}
