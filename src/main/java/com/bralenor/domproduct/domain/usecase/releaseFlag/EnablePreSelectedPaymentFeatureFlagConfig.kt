/*
 * Describes the boolean feature flag for the pre-selected payment option, keyed by
 * ENABLE_PRE_SELECTED_PAYMENT, with false as its fallback value.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature flag configuration for enabling/disabling the pre-selected payment functionality.
 */
object EnablePreSelectedPaymentFeatureFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.ENABLE_PRE_SELECTED_PAYMENT
    override val fallbackValue = false
    override val type: Class<Boolean> = Boolean::class.java
}
