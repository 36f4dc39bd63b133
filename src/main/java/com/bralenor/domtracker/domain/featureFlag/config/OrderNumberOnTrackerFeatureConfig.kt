/*
 * Defines a Boolean feature config mapped to FeatureConfigEnum.ORDER_NUMBER_ON_TRACKER, with false
 * as its fallback value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Excluded from JaCoCo coverage reports, because the object contains only constant overrides and
 * no branches to test.
 */
@ExcludeFromJacocoGeneratedReport
object OrderNumberOnTrackerFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.ORDER_NUMBER_ON_TRACKER

    override val type: Class<out Boolean> = Boolean::class.java
}
