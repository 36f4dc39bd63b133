/*
 * Defines a Boolean toggle bound to FeatureConfigEnum.BOUNCE_BACK_OFFER, with false as its
 * fallback value and Boolean as its declared type.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object BounceBackOfferFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue = false

    override val featureConfigEnum = FeatureConfigEnum.BOUNCE_BACK_OFFER

    override val type: Class<out Boolean> = Boolean::class.java
}
