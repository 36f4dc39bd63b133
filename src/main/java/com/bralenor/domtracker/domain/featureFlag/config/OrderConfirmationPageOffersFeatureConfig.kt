/*
 * Defines a Boolean feature config for ORDER_CONFIRMATION_PAGE_OFFERS, declaring false as the
 * fallback value and Boolean as the value type.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object OrderConfirmationPageOffersFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.ORDER_CONFIRMATION_PAGE_OFFERS

    override val type: Class<out Boolean> = Boolean::class.java
}
