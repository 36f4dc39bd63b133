/*
 * Describes the TERMS_V2 toggle as a Boolean feature config with false as its fallback value, so
 * the toggle SDK's flag provider can look it up.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object TermsV2FeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.TERMS_V2
    override val type: Class<out Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
