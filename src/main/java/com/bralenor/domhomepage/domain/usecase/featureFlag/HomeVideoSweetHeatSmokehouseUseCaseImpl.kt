/*
 * Uses the local home video setting when it is non-null, so a false value there overrides the
 * provider. Only a null setting makes it suspend and ask the flag provider with the matching
 * config.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class HomeVideoSweetHeatSmokehouseUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : HomeVideoSweetHeatSmokehouseUseCase {
    override suspend fun isEnabled(): Boolean =
        featureSettingsProvider.homeVideoSweetHeatSmokehouseEnabled
            ?: provider.isFeatureEnabled(HomeVideoSweetHeatSmokehouseFeatureFlagConfig)
}
