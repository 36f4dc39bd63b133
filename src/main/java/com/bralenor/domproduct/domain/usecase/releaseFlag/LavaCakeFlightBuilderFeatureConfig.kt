/*
 * Declares the boolean flag config for the lava cake flight builder, keyed by
 * LAVA_CAKE_FLIGHT_BUILDER with a false fallback.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object LavaCakeFlightBuilderFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.LAVA_CAKE_FLIGHT_BUILDER

    /**
     * The primitive boolean class, matching the type that the other boolean configs here declare.
     */
    override val type: Class<out Boolean> = java.lang.Boolean.TYPE
}
