/*
 * Describes a Boolean toggle for the toggle SDK, keyed by REWARDS_DELAYED_ACCOUNT_CREATION with
 * false as its fallback, which RewardsDelayedAccountCreationUseCaseImpl hands to
 * FeatureFlagProvider.
 */
package com.bralenor.domcommons.domain.usecase.checkout

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object RewardsDelayedAccountCreationFeatureConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.REWARDS_DELAYED_ACCOUNT_CREATION
    override val type: Class<Boolean>
        get() = Boolean::class.java
    override val fallbackValue: Boolean
        get() = false
}
