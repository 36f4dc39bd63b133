/*
 * Declares the Boolean lava-cake upsell toggle for the toggle SDK, giving its value type and the
 * FeatureConfigEnum key the provider looks up.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object LavaCakeUpsellFeatureConfig: FeatureConfig<Boolean> {

    override val type: Class<out Boolean> = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.LAVA_CAKE_UPSELL

    /**
     * The fallback is false, so the upsell stays hidden whenever this fallback value is used.
     */
    override val fallbackValue: Boolean = false
}
