/*
 * Toggle definition for the checkout-with-steps release flag, with a false fallback and a Boolean
 * value type.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object CheckoutWithStepsReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.CHECKOUT_WITH_STEPS
    override val fallbackValue = false
    override val type: Class<out Boolean> = Boolean::class.java
}
