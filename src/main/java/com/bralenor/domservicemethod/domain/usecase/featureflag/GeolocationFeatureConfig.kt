/*
 * Boolean release-flag config for geolocation, with the primitive boolean type and a fallback
 * value of false.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object GeolocationFeatureConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> get() = java.lang.Boolean.TYPE
    override val featureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_GEOLOCATION
    override val fallbackValue: Boolean get() = false
}
