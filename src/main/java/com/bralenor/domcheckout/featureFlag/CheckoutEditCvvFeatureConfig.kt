/*
 * Describes the Boolean edit-CVV toggle for the feature-flag SDK: which flag enum to read, that
 * its value type is Boolean, and false as its fallback value.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object CheckoutEditCvvFeatureConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CHECKOUT_EDIT_CVV
    override val type: Class<Boolean> = Boolean::class.java
    override val fallbackValue = false
}
