/*
 * Describes the loyalty redemption builder release flag to the toggle SDK as a Boolean flag keyed
 * by its enum entry.
 */
package com.bralenor.domcommons.domain.usecase.loyalty.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature toggle for the loyalty redemption builder
 */
object LoyaltyRedemptionBuilderFeatureFlagConfig : FeatureConfig<Boolean> {

    override val type: Class<out Boolean> = Boolean::class.java
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_LOYALTY_REDEMPTION_BUILDER
    /**
     * False, so the fallback leaves the builder turned off.
     */
    override val fallbackValue = false
}
