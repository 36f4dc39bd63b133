/*
 * Keys the available rewards and deals counter flag to its enum entry, typed Boolean with a false
 * fallback, for the flag provider lookup in its use case.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

internal object AvailableRewardsAndDealsCounterReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.AVAILABLE_REWARDS_AND_DEALS_COUNTER
    override val type = Boolean::class.java
    override val fallbackValue = false
}
