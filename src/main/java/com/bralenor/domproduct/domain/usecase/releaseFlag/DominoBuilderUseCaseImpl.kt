/*
 * Decides whether the Domino Builder is on; unlike the internal use cases nearby this class is
 * public, and it reads settings before the remote flag.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Implementation of DominoBuilderUseCase
 * Prioritizes FeatureSettingsProvider over remote feature flags
 */
class DominoBuilderUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DominoBuilderUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // Any non-null setting is returned unchanged, so a false here turns the builder off
        // whatever the flag provider says.
        return featureSettingsProvider.dominoBuilderEnabled
            ?: featureFlagProvider.isFeatureEnabled(DominoBuilderFeatureConfig)
    }
}
