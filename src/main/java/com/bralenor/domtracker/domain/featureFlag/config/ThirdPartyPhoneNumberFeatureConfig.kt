/*
 * Defines a Boolean feature config mapped to THIRD_PARTY_PHONE_NUMBER, with false as its fallback
 * value.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Kept out of JaCoCo coverage reports, because the object only overrides three properties with
 * constants.
 */
@ExcludeFromJacocoGeneratedReport
object ThirdPartyPhoneNumberFeatureConfig : FeatureConfig<Boolean> {

    override val fallbackValue: Boolean = false

    override val featureConfigEnum = FeatureConfigEnum.THIRD_PARTY_PHONE_NUMBER

    override val type: Class<out Boolean> = Boolean::class.java
}
