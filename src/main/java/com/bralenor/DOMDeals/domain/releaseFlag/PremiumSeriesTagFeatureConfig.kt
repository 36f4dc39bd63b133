/*
 * Describes the PREMIUM_SERIES_TAG boolean flag, falling back to false. fallbackValue and type are
 * computed getters rather than stored fields, which callers read the same way.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object PremiumSeriesTagFeatureConfig : FeatureConfig<Boolean> {

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.PREMIUM_SERIES_TAG

    override val fallbackValue: Boolean
        get() = false

    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
