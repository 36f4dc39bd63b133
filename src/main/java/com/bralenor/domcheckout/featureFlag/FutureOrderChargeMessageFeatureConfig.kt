/*
 * Toggle definition for the future-order charge message switch, with a Boolean type and a stored
 * false fallback.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object FutureOrderChargeMessageFeatureConfig : FeatureConfig<Boolean> {

    override val featureConfigEnum = FeatureConfigEnum.FUTURE_ORDER_CHARGE_MESSAGE

    override val fallbackValue = false

    override val type: Class<out Boolean> = Boolean::class.java
}
