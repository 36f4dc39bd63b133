/*
 * Defines a Boolean feature config for the ST_JUDE_TRACKER_TILE key, with false as its fallback
 * value and Boolean as its type.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object StJudeTileFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.ST_JUDE_TRACKER_TILE

    override val type: Class<out Boolean> = Boolean::class.java
}
