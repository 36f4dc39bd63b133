/*
 * Reports whether force update is enabled by handing ForceUpdateFeatureConfig to the injected
 * feature-flag provider, with nothing cached here.
 */
package com.bralenor.domtogglesdk.domain.provider

import com.bralenor.domtogglesdk.domain.config.ForceUpdateFeatureConfig

class ForceUpdateFeatureProviderImpl(
    private val featureFlagProvider: FeatureFlagProvider
): ForceUpdateFeatureProvider {

    override suspend fun isForceUpdateFeatureEnabled(): Boolean {
        return featureFlagProvider.isFeatureEnabled(ForceUpdateFeatureConfig)
    }
}
