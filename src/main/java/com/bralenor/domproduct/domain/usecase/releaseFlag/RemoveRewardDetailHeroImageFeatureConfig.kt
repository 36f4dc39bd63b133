/*
 * Declares the boolean flag config for removing the reward detail hero image, keyed by
 * REMOVE_REWARD_DETAIL_HERO_IMAGE, false by default.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object RemoveRewardDetailHeroImageFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.REMOVE_REWARD_DETAIL_HERO_IMAGE
    /**
     * The primitive boolean class, as in the sibling boolean configs.
     */
    override val type: Class<out Boolean> = java.lang.Boolean.TYPE
}
