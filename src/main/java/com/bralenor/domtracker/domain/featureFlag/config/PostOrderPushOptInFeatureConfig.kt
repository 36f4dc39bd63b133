/*
 * Declares the post order push opt-in toggle as a single FeatureConfig object: a Boolean value
 * keyed by its enum entry, with false as its fallback.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object PostOrderPushOptInFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.POST_ORDER_PUSH_OPT_IN
    override val fallbackValue: Boolean = false
    /**
     * Matches the Boolean type argument given to FeatureConfig.
     */
    override val type: Class<out Boolean> = Boolean::class.java
}
