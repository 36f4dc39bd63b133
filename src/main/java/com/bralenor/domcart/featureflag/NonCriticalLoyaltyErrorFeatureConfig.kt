package com.bralenor.domcart.featureflag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature flag configuration for showing a pop up when non-critical loyalty errors occur.
 * Default value is false - the feature is disabled by default.
 */
@ExcludeFromJacocoGeneratedReport
object NonCriticalLoyaltyErrorFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.NON_CRITICAL_LOYALTY_ERROR_POP_UP

    /**
     * Keeps the pop-up off whenever no flag value can be resolved.
     */
    override val fallbackValue: Boolean = false

    /**
     * Uses the primitive boolean class rather than the boxed one; the non-null assertion holds
     * because Boolean always has a primitive type.
     */
    override val type: Class<Boolean> = Boolean::class.javaPrimitiveType!!
}
