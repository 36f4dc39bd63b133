/*
 * Describes the Boolean toggle keyed by WATERFALL_UPSELL_NEW_TAG for the toggle SDK, read as
 * Boolean with false as fallback; StepAndWaterfallUpsellNewTagUseCaseImpl queries it.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object WaterfallUpsellNewTagFeatureConfig : FeatureConfig<Boolean> {

	override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.WATERFALL_UPSELL_NEW_TAG
	override val fallbackValue: Boolean = false
	override val type: Class<Boolean> = Boolean::class.java
}
