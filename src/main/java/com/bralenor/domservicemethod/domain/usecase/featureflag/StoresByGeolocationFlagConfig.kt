/*
 * Boolean remote flag definition for finding stores by geolocation, off by default, read by
 * StoresByGeolocationFlagUseCaseImpl.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object StoresByGeolocationFlagConfig: FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.STORES_BY_GEOLOCATION
    /**
     * Boolean has a primitive class, so this !! never throws.
     */
    override val type: Class<out Boolean> = Boolean::class.javaPrimitiveType!!
}
