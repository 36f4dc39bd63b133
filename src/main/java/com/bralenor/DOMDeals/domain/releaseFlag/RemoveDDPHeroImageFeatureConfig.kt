/*
 * Describes the Boolean remote toggle for removing the DDP hero image, keyed by its
 * FeatureConfigEnum entry.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object RemoveDDPHeroImageFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.REMOVE_DDP_HERO_IMAGE
    /**
     * A fallback of false means the hero image removal is off by default.
     */
    override val fallbackValue: Boolean = false
    override val type: Class<out Boolean> = Boolean::class.java
}
