/*
 * Supplies the toggle SDK with this home video flag's enum key, a false fallback and the primitive
 * boolean class used to read it.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object HomeVideoSweetHeatSmokehouseFeatureFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue = false

    override val featureConfigEnum = FeatureConfigEnum.HOME_VIDEO_SWEET_HEAT_SMOKEHOUSE

    override val type: Class<out Boolean> = Boolean::class.javaPrimitiveType!!
}
