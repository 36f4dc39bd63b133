package com.bralenor.domcommons.data.cart

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature Flag to turn Cart Special Instructions on or off
 */

internal object CartSpecialInstructionsFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    /**
     * The flag's type is the primitive boolean class, and the non-null assertion holds because
     * Boolean always has a primitive type.
     */
    override val type: Class<Boolean> = Boolean::class.javaPrimitiveType!!
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CART_SPECIAL_INSTRUCTION
}
