/*
 * Declares the Boolean toggle definition that HomeTrackerCardMessageV2FeatureFlagUseCaseImpl
 * passes to the feature flag provider. It pairs the HOME_TRACKER_CARD_MESSAGE_V2 enum entry with a
 * fallback of false.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
internal object HomeTrackerCardMessageV2FeatureConfig : FeatureConfig<Boolean> {
    override val type = Boolean::class.java
    override val fallbackValue = false
    override val featureConfigEnum = FeatureConfigEnum.HOME_TRACKER_CARD_MESSAGE_V2
}
