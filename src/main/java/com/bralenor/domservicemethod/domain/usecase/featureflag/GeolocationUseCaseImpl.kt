/*
 * Resolves the geolocation release flag, preferring a local setting to the remote flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class GeolocationUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : GeolocationUseCase {

    override
    suspend fun isReleaseFlagEnabled(): Boolean {
        // geolocationEnabled wins whenever it is non-null. When it is null,
        // GeolocationFeatureConfig is passed to the flag provider instead.
        return featureSettingsProvider.geolocationEnabled ?: provider.isFeatureEnabled(GeolocationFeatureConfig)
    }
}
