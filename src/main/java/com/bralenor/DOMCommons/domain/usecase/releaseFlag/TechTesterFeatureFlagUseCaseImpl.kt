/*
 * Resolves the TECH_TESTER_FEATURE toggle, with a local settings value taking precedence over the
 * flag provider.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class TechTesterFeatureFlagUseCaseImpl(
	private val featureFlagProvider: FeatureFlagProvider,
	private val featureSettingsProvider: FeatureSettingsProvider
) : TechTesterFeatureFlagUseCase {

	override suspend fun isFeatureFlagEnabled(): Boolean {
		// Only a null techTesterFeatureEnabled reaches the provider; an explicit false
		// short-circuits and is returned.
		return featureSettingsProvider.techTesterFeatureEnabled
			?: featureFlagProvider.isFeatureEnabled(TechTesterFeatureFlagConfig)
	}
}
