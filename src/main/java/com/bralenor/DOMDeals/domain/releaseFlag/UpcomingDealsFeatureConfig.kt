/*
 * Describes a Boolean release toggle keyed by UPCOMING_DEALS with false as its fallback, which
 * UpcomingDealsReleaseFlagUseCaseImpl hands to FeatureFlagProvider.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object UpcomingDealsFeatureConfig : FeatureConfig<Boolean> {
    override val fallbackValue: Boolean
        get() = false
    override val featureConfigEnum: FeatureConfigEnum
        get() = FeatureConfigEnum.UPCOMING_DEALS
    override val type: Class<Boolean>
        get() = Boolean::class.java
}
