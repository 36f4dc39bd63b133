/*
 * Describes the Boolean toggle keyed by SLICE_SAUCE_MENU_PRICE_DESCRIPTION for the toggle SDK,
 * read as Boolean.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object SliceSauceMenuPriceDescriptionFeatureConfig : FeatureConfig<Boolean> {
	/**
	 * False is the fallback this config reports; SliceSauceMenuPriceDescriptionUseCaseImpl passes
	 * the whole object to the flag provider.
	 */
	override val fallbackValue: Boolean = false
	override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.SLICE_SAUCE_MENU_PRICE_DESCRIPTION
	override val type: Class<Boolean> = Boolean::class.java
}
