/*
 * Declares a boolean toggle keyed by FeatureConfigEnum.MDR_UI_IMPROVEMENTS, with false as its
 * fallback value.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object MyDealsAndRewardsUiImprovementsFeatureConfig :
    FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.MDR_UI_IMPROVEMENTS

    override val fallbackValue: Boolean
        get() = false

    /**
     * Boolean::class.java is the primitive boolean class, not java.lang.Boolean.
     */
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
