/*
 * Describes the waterfall upsell release flag to the toggle SDK as a primitive boolean. Its key is
 * RELEASE_FLAG_WATERFALL_UPSELL and its fallback is false.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object WaterfallUpsellFeatureConfig : FeatureConfig<Boolean>{

    override val type: Class<Boolean> get() = Boolean::class.javaPrimitiveType!!
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_WATERFALL_UPSELL

    override val fallbackValue: Boolean get() {
        return false
    }
}
