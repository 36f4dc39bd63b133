/*
 * Defines a Boolean feature config tied to REVIEW_TILE_ENABLED, with false as its fallback value
 * and Boolean as its type.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object ReviewTileFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.REVIEW_TILE_ENABLED

    override val type: Class<out Boolean> = Boolean::class.java
}
