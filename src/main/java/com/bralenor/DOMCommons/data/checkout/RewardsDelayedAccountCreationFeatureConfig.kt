/*
 * Declares a Boolean toggle definition for the toggle SDK, keyed by
 * REWARDS_DELAYED_ACCOUNT_CREATION, with false as its fallback value and Boolean as its type.
 */
package com.bralenor.domcommons.data.checkout

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object RewardsDelayedAccountCreationFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean
        get() = false
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.REWARDS_DELAYED_ACCOUNT_CREATION
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
