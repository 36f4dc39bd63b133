/*
 * Boolean flag descriptor that TrackerViewV2FeatureFlagUseCaseImpl passes to FeatureFlagProvider
 * when no local override is set, with its fallback declared as false.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object TrackerViewV2FeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.TRACKER_VIEW_V2_ENABLED
    override val type: Class<Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
