/*
 * Resolves the mini mix-and-match tile flag by first reading a locally held setting and asking the
 * flag provider only when that setting is null.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class MiniMixAndMatchTileFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : MiniMixAndMatchTileFeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null setting, true or false, decides alone; only null reaches the provider lookup
        // with MiniMixAndMatchTileFeatureConfig.
        return featureSettingsProvider.miniMixAndMatchTileEnabled ?: featureFlagProvider.isFeatureEnabled(
            MiniMixAndMatchTileFeatureConfig,
        )
    }
}
