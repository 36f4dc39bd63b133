/*
 * Declares the toggle definition for the St Jude waterfall upsell release flag. It maps the flag
 * to its enum key, reads it as a Boolean and uses false as its fallback value.
 */
package com.bralenor.domcart.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object StJudeWaterfallUpsellFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_ST_JUDE_WATERFALL_UPSELL

    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
