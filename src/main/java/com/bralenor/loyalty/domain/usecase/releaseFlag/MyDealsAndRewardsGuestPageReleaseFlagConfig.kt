/*
 * Keys the deals and rewards guest page flag to its enum entry, typed Boolean, with false as
 * fallback value.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

internal object MyDealsAndRewardsGuestPageReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.MY_DEALS_AND_REWARDS_GUEST_PAGE
    override val type = Boolean::class.java
    override val fallbackValue = false
}
