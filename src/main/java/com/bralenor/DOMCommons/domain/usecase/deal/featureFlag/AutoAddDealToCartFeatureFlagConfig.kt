/*
 * Describes a Boolean toggle keyed by AUTO_ADD_DEAL_TO_CART with false as its fallback, which
 * AutoAddDealToCartFeatureFlagUseCaseImpl hands to FeatureFlagProvider.
 */
package com.bralenor.domcommons.domain.usecase.deal.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object AutoAddDealToCartFeatureFlagConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.AUTO_ADD_DEAL_TO_CART
    override val type: Class<Boolean>
        get() = Boolean::class.java
    override val fallbackValue: Boolean
        get() = false
}
