/*
 * Declares the boolean flag config for ENABLE_PDP_V2, defaulting to false and typed as primitive
 * boolean.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object PDPV2FeatureFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.ENABLE_PDP_V2
    override val type: Class<out Boolean> = java.lang.Boolean.TYPE
}
