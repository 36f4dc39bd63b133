/*
 * Defines a Boolean feature config whose key is FeatureConfigEnum.DIG_ON_TRACKER and whose
 * fallback value is false.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * JaCoCo coverage reports skip this object because of this annotation, since it only holds
 * constants.
 */
@ExcludeFromJacocoGeneratedReport
object DigOnTrackerFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.DIG_ON_TRACKER

    override val type: Class<out Boolean> = Boolean::class.java
}
