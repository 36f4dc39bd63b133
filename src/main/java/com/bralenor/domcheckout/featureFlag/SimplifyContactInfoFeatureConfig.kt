/*
 * Describes the simplified contact info flag to the toggle SDK: a primitive boolean type, the
 * SIMPLIFY_CONTACT_INFO key, and false as its fallback value.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object SimplifyContactInfoFeatureConfig : FeatureConfig<Boolean> {

    override val type: Class<Boolean> get() {
        return Boolean::class.javaPrimitiveType!!
    }

    override val featureConfigEnum: FeatureConfigEnum get() {
        return FeatureConfigEnum.SIMPLIFY_CONTACT_INFO
    }

    override val fallbackValue: Boolean get() {
        return false
    }

}
