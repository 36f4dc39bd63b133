/*
 * Boolean release-flag config for the carryout store selector map. It declares the primitive
 * boolean type and false as the fallback value, and CarryoutStoreSelectorFeatureFlagUseCaseImpl
 * reads it.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object CarryoutStoreSelectorFeatureConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> get() = java.lang.Boolean.TYPE
    override
    val featureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_CARRYOUT_STORE_SELECTOR_MAP
    override
    val fallbackValue: Boolean get() = false
}
