/*
 * Decides whether the calories counter is on by checking the settings provider first and asking
 * the remote flag provider only when settings leave the value unset.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Implementation of CaloriesCounterFeatureFlagUseCase
 * Prioritizes FeatureSettingsProvider over remote feature flags
 */
internal class CaloriesCounterFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : CaloriesCounterFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // An explicit false from settings is returned as is without consulting the flag provider;
        // only null falls through to it.
        return featureSettingsProvider.caloriesCounterEnabled
            ?: featureFlagProvider.isFeatureEnabled(CaloriesCounterFeatureConfig)
    }
}
