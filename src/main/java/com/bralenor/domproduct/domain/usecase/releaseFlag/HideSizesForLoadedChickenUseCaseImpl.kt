/*
 * Decides whether sizes are hidden for loaded chicken, taking the settings value when set and
 * otherwise asking the flag provider.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class HideSizesForLoadedChickenUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : HideSizesForLoadedChickenUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // An explicit false setting still wins, and only null defers to the flag config.
        return featureSettingsProvider.hideSizesForLoadedChickenEnabled ?: featureFlagProvider.isFeatureEnabled(
            HideSizesForLoadedChickenFeatureConfig
        )
    }
}
