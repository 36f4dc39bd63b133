/*
 * Describes the move order settings release flag to the toggle SDK as a Boolean setting whose
 * declared fallback value is false.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object MoveOrderSettingsFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_MOVE_ORDER_SETTINGS

    override val type = Boolean::class.java

    override val fallbackValue = false
}
