/*
 * Describes the premium series tag flag to the toggle library as a Boolean value keyed by
 * PREMIUM_SERIES_TAG, with false declared as its fallback value.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object PremiumSeriesTagFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.PREMIUM_SERIES_TAG

    override val fallbackValue: Boolean
        get() = false

    /**
     * The primitive boolean class always exists for Boolean, so the non-null assertion cannot
     * fail.
     */
    override val type: Class<out Boolean>
        get() = Boolean::class.javaPrimitiveType!!
}
