/*
 * Defines a Boolean feature config keyed by FeatureConfigEnum.RECENTER_BUTTON, with false as its
 * fallback value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * JaCoCo coverage reports omit this object because of the annotation. It defines constants only.
 */
@ExcludeFromJacocoGeneratedReport
object RecenterButtonFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.RECENTER_BUTTON

    override val type: Class<out Boolean> = Boolean::class.java
}
