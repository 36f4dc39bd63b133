/*
 * Resolves the SLICE_SAUCE_MENU_PRICE toggle, with a local settings value taking precedence over
 * the flag provider.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SliceSauceMenuPriceUseCaseImpl(
	private val featureFlagProvider: FeatureFlagProvider,
	private val featureSettingsProvider: FeatureSettingsProvider
) : SliceSauceMenuPriceUseCase {

	override suspend fun isFeatureEnabled(): Boolean {
		// For example, a setting of false returns false without asking the provider; a null
		// setting defers to it.
		return featureSettingsProvider.sliceSauceMenuPriceEnabled
			?: featureFlagProvider.isFeatureEnabled(SliceSauceMenuPriceFeatureConfig)
	}
}
