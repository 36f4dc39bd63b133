/*
 * Resolves the REMOVE_CLEAR_DRAFT_DEAL toggle, letting a local settings value take precedence over
 * the flag provider.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class RemoveClearDraftDealFlagUseCaseImpl(
	private val featureFlagProvider: FeatureFlagProvider,
	private val featureSettingsProvider: FeatureSettingsProvider
) : RemoveClearDraftDealFlagUseCase {

	override suspend fun isFlagEnabled(): Boolean {
		// A non-null setting wins even when it is false; only null falls through to the provider
		// lookup.
		return featureSettingsProvider.removeClearDraftDealEnabled
			?: featureFlagProvider.isFeatureEnabled(RemoveClearDraftDealFlagFeatureConfig)
	}
}
