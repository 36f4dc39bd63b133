/*
 * Decides whether minimum spend deal progress is released. The minSpendDealProgressEnabled setting
 * takes priority, and the lookup through FeatureFlagProvider with
 * MinSpendDealProgressReleaseFlagConfig runs only when that setting is null.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class MinSpendDealProgressReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
): MinSpendDealProgressReleaseFlagUseCase{
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // The early return inside let exits the whole function, so the provider line below runs
        // only for a null setting.
        featureSettingsProvider.minSpendDealProgressEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(MinSpendDealProgressReleaseFlagConfig)
    }
}
