/*
 * Declares the toggle definition for the St Jude cart round-up flag. It maps the flag to its enum
 * key, reads it as a Boolean and uses false as its fallback value.
 */
package com.bralenor.domcart.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object StJudeCartRoundUpFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false

    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.ST_JUDE_CART_ROUNDUP

    override val type: Class<out Boolean>
        get() = Boolean::class.java

}
