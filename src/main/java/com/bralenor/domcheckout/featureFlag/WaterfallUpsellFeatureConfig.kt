package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Boolean release flag for the waterfall upsell, defaulting to off.
 */
object WaterfallUpsellFeatureConfig : FeatureConfig<Boolean>{

    /**
     * Primitive boolean class; !! cannot fail for Boolean.
     */
    override fun getType(): Class<Boolean> = Boolean::class.java.primitiveType!!
    override fun getFeatureConfigEnum(): FeatureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_WATERFALL_UPSELL

    override fun getFallbackValue(): Boolean {
        return false
    }
}
