/*
 * Describes the Boolean toggle keyed by TECH_TESTER_FEATURE for the toggle SDK, read as Boolean
 * with false as fallback; TechTesterFeatureFlagUseCaseImpl queries it.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object TechTesterFeatureFlagConfig : FeatureConfig<Boolean> {
	override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.TECH_TESTER_FEATURE
	override val fallbackValue: Boolean = false
	override val type: Class<Boolean> = Boolean::class.java
}
