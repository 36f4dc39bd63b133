/*
 * Keys the guest banner flag to its enum entry, typed Boolean with false as fallback, for its use
 * case's provider lookup.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

internal object GuestBannerReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.MDR_BANNER_GUEST_PAGE_ENABLED
    override val type = Boolean::class.java
    override val fallbackValue = false
}
