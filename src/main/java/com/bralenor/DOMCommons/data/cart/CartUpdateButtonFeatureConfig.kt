package com.bralenor.domcommons.data.cart

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature Flag to turn Update Button in Cart Screen on or off
 */

internal object CartUpdateButtonFeatureConfig : FeatureConfig<Boolean> {
    /**
     * When no remote value is available the update button stays off, since the fallback is false.
     */
    override val fallbackValue: Boolean = false
    override val type: Class<Boolean> = Boolean::class.javaPrimitiveType!!
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CART_UPDATE_BUTTON
}
