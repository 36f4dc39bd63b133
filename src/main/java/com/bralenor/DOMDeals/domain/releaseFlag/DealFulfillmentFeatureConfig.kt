/*
 * Declares the Boolean deal-fulfillment toggle for the toggle SDK, with its value type and the
 * FeatureConfigEnum key the provider reads.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object DealFulfillmentFeatureConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.DEAL_FULFILLMENT

    /**
     * The fallback is false, which keeps fulfillment off whenever this fallback value is used.
     */
    override val fallbackValue: Boolean = false
}
