/*
 * Describes the Boolean toggle keyed by SLICE_SAUCE_MENU_PRICE for the toggle SDK, read as
 * Boolean.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object SliceSauceMenuPriceFeatureConfig : FeatureConfig<Boolean> {
	/**
	 * Reported fallback is false; SliceSauceMenuPriceUseCaseImpl passes this object to the flag
	 * provider.
	 */
	override val fallbackValue: Boolean = false
	override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.SLICE_SAUCE_MENU_PRICE
	override val type: Class<Boolean> = Boolean::class.java
}
