/*
 * Describes the mini mix-and-match tile toggle to the toggle SDK as a Boolean config with its enum
 * key and a false fallback value.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object MiniMixAndMatchTileFeatureConfig : FeatureConfig<Boolean> {
    /**
     * Stored once on the object, so every reader sees the same false fallback.
     */
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.MINI_MIX_AND_MATCH_TILE
    override val type: Class<out Boolean> = Boolean::class.java
}
