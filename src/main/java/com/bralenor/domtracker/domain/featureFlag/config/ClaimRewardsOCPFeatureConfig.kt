package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Boolean feature config for the claim rewards toggle; getType gives the primitive boolean class.
 */
object ClaimRewardsOCPFeatureConfig : FeatureConfig<Boolean> {
    override fun getFeatureConfigEnum(): FeatureConfigEnum =
        FeatureConfigEnum.CLAIM_REWARDS_OCP

    /**
     * Returned when the toggle provider has no value.
     */
    override fun getFallbackValue(): Boolean = false

    override fun getType(): Class<out Boolean?>? = Boolean::class.javaPrimitiveType
}
