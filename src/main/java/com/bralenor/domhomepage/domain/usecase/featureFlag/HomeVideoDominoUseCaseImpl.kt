/*
 * Returns the local home video setting whenever it is set, whether true or false. Only when the
 * setting is null does it suspend and read the flag provider with the matching config.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class HomeVideoDominoUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : HomeVideoDominoUseCase {
    override suspend fun isEnabled(): Boolean =
        featureSettingsProvider.homeVideoDominoEnabled
            ?: provider.isFeatureEnabled(HomeVideoDominoFeatureFlagConfig)
}
