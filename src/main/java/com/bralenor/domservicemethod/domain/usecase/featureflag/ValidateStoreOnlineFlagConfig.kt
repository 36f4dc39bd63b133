/*
 * Boolean remote flag for validating that a store is online, off by default.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ValidateStoreOnlineFlagConfig: FeatureConfig<Boolean> {
    override val fallbackValue: Boolean
        get() = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.VALIDATE_STORE_ONLINE
    /**
     * The getter returns the primitive boolean class on each read, so the !! never throws.
     */
    override val type: Class<out Boolean>
        get() = Boolean::class.javaPrimitiveType!!
}
