/*
 * Describes the estimated wait minutes flag to the toggle library as a Boolean value keyed by
 * ESTIMATED_WAIT_MINUTES, with false declared as its fallback value.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object EstimatedWaitMinutesFlagConfig : FeatureConfig<Boolean> {
    /**
     * The primitive boolean class always exists for Boolean, so the non-null assertion on
     * javaPrimitiveType cannot fail.
     */
    override val type: Class<out Boolean>
        get() = Boolean::class.javaPrimitiveType!!
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.ESTIMATED_WAIT_MINUTES
    override val fallbackValue: Boolean
        get() = false
}
