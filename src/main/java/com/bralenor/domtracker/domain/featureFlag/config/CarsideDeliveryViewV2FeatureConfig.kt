/*
 * Defines a Boolean feature config for CARSIDE_DELIVERY_VIEW_V2_ENABLED, with false as its
 * fallback value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object CarsideDeliveryViewV2FeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.CARSIDE_DELIVERY_VIEW_V2_ENABLED

    /**
     * Boolean::class.java resolves to the primitive boolean class, not java.lang.Boolean.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
