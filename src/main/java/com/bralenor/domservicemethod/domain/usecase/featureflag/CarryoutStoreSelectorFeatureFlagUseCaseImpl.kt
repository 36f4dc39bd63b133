/*
 * Resolves the carryout store selector map release flag. A local setting is consulted first.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class CarryoutStoreSelectorFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : CarryoutStoreSelectorFeatureFlagUseCase {

    override
    /**
     * A non-null carryoutStoreSelectorMapEnabled, true or false, decides the result. Only null
     * leads to asking the flag provider with CarryoutStoreSelectorFeatureConfig.
     */
    suspend fun isReleaseFlagEnabled(): Boolean {
        return featureSettingsProvider.carryoutStoreSelectorMapEnabled ?: provider.isFeatureEnabled(
            CarryoutStoreSelectorFeatureConfig
        )
    }
}
