package com.bralenor.domservicemethod.usecase.featureflag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Store Availability by Date Feature Flag Configuration.
 *
 * This configuration is used to determine if the store availability by date feature
 * is enabled or disabled.
 *
 * @see FeatureConfig
 */
object StoreAvailabilityByDateFeatureFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.RELEASE_FLAG_STORE_AVAILABILITY_BY_DATE
    /**
     * Off unless the remote configuration or a local setting turns it on.
     */
    override val fallbackValue: Boolean = false
    /**
     * Tells the toggle provider to read the remote value as a boolean.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
