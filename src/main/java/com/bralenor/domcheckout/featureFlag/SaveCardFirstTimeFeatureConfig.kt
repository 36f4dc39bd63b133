/*
 * Describes the save card first time toggle as a Boolean feature config for the toggle library,
 * with false as its fallback value.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object SaveCardFirstTimeFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.SAVE_CARD_FIRST_TIME
    override val type: Class<out Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
