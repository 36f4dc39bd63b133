package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature flag configuration for the new early access product builder release
 */
object EarlyAccessProductBuilderReleaseFlagConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.EARLY_ACCESS_PRODUCT_BUILDER
    /**
     * The fallback is false, so the early access builder is not released without a toggle value.
     */
    override val fallbackValue = false
    override val type: Class<Boolean> = Boolean::class.java
}
