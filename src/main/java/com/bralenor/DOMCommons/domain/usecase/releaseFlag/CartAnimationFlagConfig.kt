/*
 * Describes a boolean feature toggle for the cart animation, with false as its fallback value.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object CartAnimationFlagConfig : FeatureConfig<Boolean> {
    override val fallbackValue = false
    /**
     * Ties this config to the CART_ANIMATION entry that the toggle SDK looks up.
     */
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.CART_ANIMATION
    override val type: Class<Boolean>
        get() = Boolean::class.java
}
