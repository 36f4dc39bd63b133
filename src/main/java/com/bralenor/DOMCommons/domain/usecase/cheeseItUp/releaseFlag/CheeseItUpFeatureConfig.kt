/*
 * Describes the CheeseItUp release flag to the toggle SDK. It is a Boolean setting with a fallback
 * of false, identified by its FeatureConfigEnum entry.
 */
package com.bralenor.domcommons.domain.usecase.cheeseItUp.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object CheeseItUpFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean = false
    override val featureConfigEnum: FeatureConfigEnum =
        FeatureConfigEnum.RELEASE_FLAG_CHEESE_IT_UP
    override val type: Class<out Boolean> = Boolean::class.java
}
