/*
 * Describes the boolean release flag for the calories counter, with false as its fallback value;
 * CaloriesCounterFeatureFlagUseCaseImpl passes it to the flag provider whenever the settings
 * provider gives no value.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

/**
 * Feature flag configuration for calories counter functionality.
 */
@ExcludeFromJacocoGeneratedReport
object CaloriesCounterFeatureConfig : FeatureConfig<Boolean> {
    override val featureConfigEnum = FeatureConfigEnum.CALORIES_COUNTER
    override val fallbackValue = false
    override val type: Class<Boolean> = Boolean::class.java
}
