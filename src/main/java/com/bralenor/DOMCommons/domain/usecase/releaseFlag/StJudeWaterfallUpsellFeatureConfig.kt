/*
 * Describes the Boolean toggle keyed by RELEASE_FLAG_ST_JUDE_WATERFALL_UPSELL for the toggle SDK,
 * read as Boolean with a reported fallback of false.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object StJudeWaterfallUpsellFeatureConfig : FeatureConfig<Boolean> {

	override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_ST_JUDE_WATERFALL_UPSELL
	override val fallbackValue: Boolean = false
	override val type: Class<Boolean> = Boolean::class.java
}
