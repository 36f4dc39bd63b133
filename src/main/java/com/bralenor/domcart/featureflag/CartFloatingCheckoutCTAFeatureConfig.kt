package com.bralenor.domcart.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature flag to enable a floating Checkout CTA inside the Cart page.
 */
@ExcludeFromJacocoGeneratedReport
object CartFloatingCheckoutCTAFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CART_FLOATING_CHECKOUT_CTA
    override val type: Class<out Boolean> = Boolean::class.java
    /**
     * When the flag cannot be resolved the floating CTA stays off, so the cart keeps its existing
     * checkout button layout.
     */
    override val fallbackValue: Boolean = false
}
