/*
 * Resolves the SLICE_SAUCE_MENU_PRICE_DESCRIPTION toggle, preferring a locally held setting over
 * the remote flag provider.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SliceSauceMenuPriceDescriptionUseCaseImpl(
	private val featureFlagProvider: FeatureFlagProvider,
	private val featureSettingsProvider: FeatureSettingsProvider
) : SliceSauceMenuPriceDescriptionUseCase {

	override suspend fun isFeatureEnabled(): Boolean {
		// Elvis order matters: an explicit true or false setting is returned as is, and only a
		// null setting triggers the provider query.
		return featureSettingsProvider.sliceSauceMenuPriceDescriptionEnabled
			?: featureFlagProvider.isFeatureEnabled(SliceSauceMenuPriceDescriptionFeatureConfig)
	}
}
