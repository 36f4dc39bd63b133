/*
 * Binds the auto tracker order page flag to its toggle key as a Boolean.
 * AutoTrackerOrderPageReleaseFlagUseCaseImpl passes it to FeatureFlagProvider when
 * autoTrackerOrderPageEnabled is null.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * represents the auto tracker order page feature flag configuration
 */
@ExcludeFromJacocoGeneratedReport
internal object AutoTrackerOrderPageReleaseFlagConfig : FeatureConfig<Boolean> {
    override val type: Class<out Boolean> = Boolean::class.java
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.AUTO_TRACKER_ORDER_PAGE
    /**
     * A fallback of false leaves the feature off by default.
     */
    override val fallbackValue: Boolean = false
}
