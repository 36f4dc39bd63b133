/*
 * Describes the Boolean toggle for order confirmation summary v2 to the toggle SDK: its value
 * type, its FeatureConfigEnum key and a fallback of false.
 */
package com.bralenor.domtracker.domain.featureFlag.config

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

internal object OrderConfirmationSummaryV2FeatureConfig : FeatureConfig<Boolean> {
    override val type: Class<Boolean> = Boolean::class.java

    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.ORDER_CONFIRMATION_SUMMARY_V2_ENABLED

    override val fallbackValue: Boolean = false
}
