/*
 * Reads a header map through the feature flag provider using DpzHeaderFeatureConfig, and uses that
 * config's own fallback value when the result is not a map.
 */
package com.bralenor.domtogglesdk.domain.provider.impl

import com.bralenor.domtogglesdk.domain.config.DpzHeaderFeatureConfig
import com.bralenor.domtogglesdk.domain.provider.DpzTaleHeaderProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DpzTaleHeaderProviderImpl(
    private val featureFlagProvider: FeatureFlagProvider,
) : DpzTaleHeaderProvider {

    override suspend fun getDpzTaleHeader(): Map<String, String> {
        // The safe cast gives null for any non-Map result, so the fallback is returned; because of
        // erasure, the key and value types are not checked.
        return featureFlagProvider.getConfig(DpzHeaderFeatureConfig) as? Map<String, String>
            ?: DpzHeaderFeatureConfig.fallbackValue
    }
}
