/*
 * Declares the Boolean toggle keyed by REMOVE_CLEAR_DRAFT_DEAL, with false as fallback;
 * RemoveClearDraftDealFlagUseCaseImpl hands this object to the flag provider.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domtogglesdk.data.FeatureConfig
import com.bralenor.domtogglesdk.data.FeatureConfigEnum

object RemoveClearDraftDealFlagFeatureConfig : FeatureConfig<Boolean> {

	override val fallbackValue: Boolean = false
	override val featureConfigEnum: FeatureConfigEnum = FeatureConfigEnum.REMOVE_CLEAR_DRAFT_DEAL
	override val type: Class<Boolean> = Boolean::class.java
}
