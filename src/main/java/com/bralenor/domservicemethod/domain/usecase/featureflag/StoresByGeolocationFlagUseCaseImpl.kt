/*
 * Decides whether stores are looked up by geolocation, preferring a local setting over the remote
 * flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class StoresByGeolocationFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : StoresByGeolocationFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Null means there is no override, so the remote flag decides; a true or false from
        // settings is returned directly.
        return featureSettingsProvider.storesByGeolocationEnabled
            ?: featureFlagProvider.isFeatureEnabled(StoresByGeolocationFlagConfig)
    }
}
