/*
 * Keys the My Perks default card flag to its enum entry as a Boolean, excluded from coverage
 * reports, with false as fallback.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Release flag for the My Perks default card.
 */
@ExcludeFromJacocoGeneratedReport
internal object MyPerksDefaultCardReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.MDR_MY_PERKS_DEFAULT_CARD
    override val type = Boolean::class.java
    override val fallbackValue = false
}
