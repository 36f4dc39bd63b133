/*
 * Gives the toggle SDK what it needs to read the dollar promo code message flag: the enum key,
 * false as the fallback, and the primitive boolean class.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DollarPromoCodeMessageFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean
        get() = false

    override val featureConfigEnum = FeatureConfigEnum.DOLLAR_PROMO_CODE_MESSAGE

    /**
     * Boolean always has a primitive form, so this !! cannot throw.
     */
    override val type: Class<out Boolean>
        get() = Boolean::class.javaPrimitiveType!!
}
