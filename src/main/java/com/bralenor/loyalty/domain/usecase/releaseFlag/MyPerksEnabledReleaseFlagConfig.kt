/*
 * Describes the My Perks release flag to the toggle SDK: its MDR_MY_PERKS_ENABLED key, its Boolean
 * value type and false as its declared fallback value.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
internal object MyPerksEnabledReleaseFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue = false
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.MDR_MY_PERKS_ENABLED

    override val type = Boolean::class.java
}
