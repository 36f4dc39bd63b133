/*
 * Declares the boolean toggle for FeatureConfigEnum.NEW_REWARDS_TILE, shaped like the UI
 * improvements config, with a false fallback and a Boolean type.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object NewRewardsTileFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.NEW_REWARDS_TILE

    override val fallbackValue: Boolean
        get() = false

    override val type: Class<out Boolean>
        get() = Boolean::class.java
}
