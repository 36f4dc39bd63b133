/*
 * Reads the header map from the feature-flag config for DpzHeaderFeatureConfig and returns the
 * config's fallbackValue when that result is not a Map.
 */
package com.bralenor.domtogglesdk.domain.provider

import com.bralenor.domtogglesdk.domain.config.DpzHeaderFeatureConfig

class DpzTaleHeaderProviderImpl(
    private val featureFlagProvider: FeatureFlagProvider
): DpzTaleHeaderProvider {

    override suspend fun getDpzTaleHeader(): Map<String, String> {
        return featureFlagProvider
            .getConfig(DpzHeaderFeatureConfig) as? Map<String, String>
            ?: DpzHeaderFeatureConfig.fallbackValue
    }
}
