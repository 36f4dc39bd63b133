/*
 * Defines a Boolean feature config tied to the DELIVERY_INSURANCE_GUARANTEE enum entry, with false
 * as its fallback value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Excluded from JaCoCo coverage, since the object has no logic, only constant property overrides.
 */
@ExcludeFromJacocoGeneratedReport
object DeliveryInsuranceGuaranteeFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.DELIVERY_INSURANCE_GUARANTEE

    override val type: Class<out Boolean> = Boolean::class.java
}
