/*
 * Keys the early access guest page flag to its enum entry as a Boolean with a false fallback, for
 * lookup by its use case.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

internal object EarlyAccessGuestPageReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.EARLY_ACCESS_GUEST_PAGE
    override val type = Boolean::class.java
    override val fallbackValue = false
}
