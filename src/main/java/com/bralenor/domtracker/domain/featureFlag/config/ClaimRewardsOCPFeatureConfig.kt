/*
 * Boolean feature config for the CLAIM_REWARDS_OCP entry, with a false fallback, which the
 * ClaimRewardsOCP use case passes to the flag provider.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ClaimRewardsOCPFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.CLAIM_REWARDS_OCP

    override val fallbackValue: Boolean = false

    override val type: Class<out Boolean> = Boolean::class.java
}
