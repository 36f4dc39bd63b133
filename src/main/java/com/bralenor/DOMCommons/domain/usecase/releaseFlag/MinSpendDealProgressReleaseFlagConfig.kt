/*
 * Describes the minimum spend deal progress flag to the toggle library as a Boolean value keyed by
 * MIN_SPEND_DEAL_PROGRESS, with false declared as its fallback value.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object MinSpendDealProgressReleaseFlagConfig : FeatureConfig<Boolean> {
    /**
     * javaPrimitiveType is always non-null for Boolean, so the !! here cannot throw.
     */
    override val type: Class<out Boolean>
        get() = Boolean::class.javaPrimitiveType!!
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.MIN_SPEND_DEAL_PROGRESS
    override val fallbackValue: Boolean
        get() = false
}
