/*
 * Toggle definition for the handle-invalid-payment switch, with a Boolean type and a false
 * fallback.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object HandleInvalidPaymentFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.HANDLE_INVALID_PAYMENT

    override val fallbackValue: Boolean get() = false

    override val type: Class<out Boolean> get() = Boolean::class.java
}
