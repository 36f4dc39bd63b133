/*
 * Defines a Boolean feature config keyed by STAY_CONNECTED_TILE, with a fallback value of false.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Excluded from JaCoCo coverage reports, since the object declares only constant overrides and no
 * logic.
 */
@ExcludeFromJacocoGeneratedReport
object StayConnectedTileFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.STAY_CONNECTED_TILE

    override val type: Class<out Boolean> = Boolean::class.java
}
