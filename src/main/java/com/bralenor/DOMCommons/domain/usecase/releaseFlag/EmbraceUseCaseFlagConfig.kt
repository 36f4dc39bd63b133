/*
 * Describes the Boolean remote flag that EmbraceFeatureFlagUseCaseImpl queries when
 * FeatureSettingsProvider gives no local value, with a declared fallback of false.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object EmbraceUseCaseFlagConfig: FeatureConfig<Boolean> {
    override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.EMBRACE
    override val type: Class<Boolean> = Boolean::class.java
    override val fallbackValue: Boolean = false
}
