/*
 * Describes one Boolean toggle for the toggle SDK: the enum key it is looked up by and the class
 * its value is read as.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object ProductWaterfallUpsellFeatureConfig : FeatureConfig<Boolean> {

	override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.RELEASE_FLAG_PRODUCT_WATERFALL_UPSELL
	/**
	 * False is what this config reports as its fallback value.
	 */
	override val fallbackValue: Boolean = false
	override val type: Class<Boolean> = Boolean::class.java
}
