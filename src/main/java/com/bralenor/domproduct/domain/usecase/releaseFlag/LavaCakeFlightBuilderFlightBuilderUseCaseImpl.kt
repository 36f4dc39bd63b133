/*
 * Reports whether the lava cake flight builder is enabled, giving a non-null settings value
 * precedence over the flag provider.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class LavaCakeFlightBuilderFlightBuilderUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : LavaCakeFlightBuilderUseCase {
    override suspend fun isEnabled(): Boolean {
        // A null setting means the answer comes from the flag lookup instead.
        return featureSettingsProvider.lavaCakeFlightBuilderEnabled
            ?: provider.isFeatureEnabled(LavaCakeFlightBuilderFeatureConfig)
    }
}
