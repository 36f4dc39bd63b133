package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Implementation of SugarLawReleaseFlagUseCase that checks both feature settings and feature flags.
 * First checks settings via FeatureSettingsProvider,
 * then falls back to the feature flag if the setting is null.
 */
class SugarLawReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : SugarLawReleaseFlagUseCase {
    /**
     * Only a null setting defers to the feature flag, whose fallback value is false.
     */
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // First check feature settings
        val localSetting = featureSettingsProvider.sugarLawEnabled
        // A non-null setting always wins, so a stored false overrides an enabled remote flag.
        if (localSetting != null) {
            return localSetting
        }
        // Fall back to the feature flag
        return featureFlagProvider.isFeatureEnabled(SugarLawFeatureConfig)
    }
}
