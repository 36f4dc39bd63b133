/*
 * Declares the PAYMENT_RISK_SERVICE_KOUNT_TOGGLE as a Boolean feature config whose fallback value
 * is false.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Left out of the coverage report because it only holds constant values.
 */
@ExcludeFromJacocoGeneratedReport
object PaymentRiskServiceKountFeatureConfig : FeatureConfig<Boolean> {

    override val featureConfigEnum = FeatureConfigEnum.PAYMENT_RISK_SERVICE_KOUNT_TOGGLE

    override val fallbackValue = false

    override val type: Class<out Boolean> = Boolean::class.java
}
