/*
 * Declares a Boolean toggle definition for the toggle SDK, keyed by COT3_OFFER, with false as its
 * fallback value and Boolean as its type.
 */
package com.bralenor.domcommons.data.checkout

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object COT3OfferFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean
        get() = false
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.COT3_OFFER
    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
