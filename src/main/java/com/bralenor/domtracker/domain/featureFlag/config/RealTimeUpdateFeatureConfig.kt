/*
 * Defines a Boolean feature config keyed by REAL_TIME_UPDATE_VIEW, with a fallback value of false.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Excluded from JaCoCo coverage, since this object only supplies constant overrides and contains
 * no code paths.
 */
@ExcludeFromJacocoGeneratedReport
object RealTimeUpdateFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.REAL_TIME_UPDATE_VIEW

    override val type: Class<out Boolean> = Boolean::class.java
}
