/*
 * Names the toggle SDK key for this home video flag, with false as its fallback and primitive
 * boolean as its type.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object HomeVideoDominoFeatureFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue = false

    override val featureConfigEnum = FeatureConfigEnum.HOME_VIDEO_DOMINO

    override val type: Class<out Boolean> = Boolean::class.javaPrimitiveType!!
}
