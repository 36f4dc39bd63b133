/*
 * Declares the COT3_OFFER toggle key as a Boolean feature config. Its fallback value is false.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object COT3OfferFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue = false

    override val featureConfigEnum = FeatureConfigEnum.COT3_OFFER

    override val type: Class<out Boolean> = Boolean::class.java
}
