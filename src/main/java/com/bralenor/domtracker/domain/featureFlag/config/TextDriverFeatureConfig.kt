/*
 * Defines a Boolean feature config keyed by FeatureConfigEnum.TEXT_DRIVER, with false as its
 * fallback value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * The annotation drops this object from JaCoCo coverage, since it holds only constant values and
 * no logic.
 */
@ExcludeFromJacocoGeneratedReport
object TextDriverFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.TEXT_DRIVER

    override val type: Class<out Boolean> = Boolean::class.java
}
