/*
 * Defines a Boolean feature config keyed by ORDER_SUMMARY_CHARGES, with a fallback value of false.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * This annotation leaves the object out of JaCoCo coverage, since it declares only fixed values
 * and has no executable logic.
 */
@ExcludeFromJacocoGeneratedReport
object OrderSummaryChargesFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.ORDER_SUMMARY_CHARGES

    override val type: Class<out Boolean> = Boolean::class.java
}
