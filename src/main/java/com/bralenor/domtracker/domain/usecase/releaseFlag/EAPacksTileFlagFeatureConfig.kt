/*
 * Describes the boolean EA_PACKS_TILE toggle: its key, its Boolean value type, and false as the
 * fallback value.
 */
package com.bralenor.domtracker.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

internal object EAPacksTileFlagFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean
        get() = false

    override val type: Class<Boolean>
        get() = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.EA_PACKS_TILE
}
