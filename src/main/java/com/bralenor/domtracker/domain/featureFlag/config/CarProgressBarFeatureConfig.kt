/*
 * Defines a Boolean feature config keyed by CAR_PROGRESS_BAR_ENABLED, with false as its fallback
 * value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Keeps this object out of JaCoCo coverage reports, since it holds only three constant overrides.
 */
@ExcludeFromJacocoGeneratedReport
object CarProgressBarFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.CAR_PROGRESS_BAR_ENABLED

    override val type: Class<out Boolean> = Boolean::class.java
}
