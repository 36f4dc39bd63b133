package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Release flag that enables functionality related to the info deal type.
 */
@ExcludeFromJacocoGeneratedReport
internal object InfoDealTypeReleaseFlag : FeatureConfig<Boolean> {
    /**
     * Typed as Boolean so the provider returns a Boolean, with false as the declared fallback
     * value.
     */
    override val featureConfigEnum = FeatureConfigEnum.INFO_DEAL_TYPE
    override val type = Boolean::class.java
    override val fallbackValue = false
}
