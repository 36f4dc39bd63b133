/*
 * Describes the Boolean toggle keyed by ST_JUDE_CART_ROUNDUP for the toggle SDK.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

@ExcludeFromJacocoGeneratedReport
object StJudeCartRoundUpFeatureConfig : FeatureConfig<Boolean> {

	override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.ST_JUDE_CART_ROUNDUP
	/**
	 * Reported fallback is false, and the value is read through Boolean::class.java as the type.
	 */
	override val fallbackValue: Boolean = false
	override val type: Class<Boolean> = Boolean::class.java
}
