/*
 * Resolves the step and waterfall upsell new-tag toggles independently, each by the same rule: a
 * local setting first, then the flag provider.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class StepAndWaterfallUpsellNewTagUseCaseImpl(
	private val featureFlagProvider: FeatureFlagProvider,
	private val featureSettingsProvider: FeatureSettingsProvider
) : StepAndWaterfallUpsellNewTagUseCase {

	override suspend fun isStepUpsellFeatureEnabled(): Boolean {
		// A non-null stepUpsellNewTagEnabled is returned as is; null queries
		// StepUpsellNewTagFeatureConfig.
		return featureSettingsProvider.stepUpsellNewTagEnabled
			?: featureFlagProvider.isFeatureEnabled(StepUpsellNewTagFeatureConfig)
	}

	override suspend fun isWaterfallUpsellFeatureEnabled(): Boolean {
		// Uses waterfallUpsellNewTagEnabled and WaterfallUpsellNewTagFeatureConfig, so this result
		// is never influenced by the step setting.
		return featureSettingsProvider.waterfallUpsellNewTagEnabled
			?: featureFlagProvider.isFeatureEnabled(WaterfallUpsellNewTagFeatureConfig)
	}
}
