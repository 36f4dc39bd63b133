/*
 * Describes the checkout CTA release flag to the toggle SDK as a Boolean setting whose declared
 * fallback value is false.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object CheckoutCTAFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_CHECKOUT_CTA

    override val type = Boolean::class.java

    override val fallbackValue = false
}
