/*
 * Boolean toggle definition keyed by ADJUST_TOPPING_IMAGES, defaulting to off.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object AdjustToppingImagesFeatureConfig : FeatureConfig<Boolean> {
    /**
     * Gives the primitive boolean class, not the boxed Boolean; the cast removes the nullable
     * type.
     */
    override val type = Boolean::class.java.kotlin.javaPrimitiveType as Class<Boolean>
    override val featureConfigEnum = FeatureConfigEnum.ADJUST_TOPPING_IMAGES
    override val fallbackValue: Boolean = false // default off state
}
