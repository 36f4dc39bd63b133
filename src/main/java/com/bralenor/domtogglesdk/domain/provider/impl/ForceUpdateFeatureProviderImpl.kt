/*
 * Answers whether forced updates are enabled by passing the boolean flag lookup for
 * ForceUpdateFeatureConfig to the feature flag provider, adding no caching or fallback of its own.
 */
package com.bralenor.domtogglesdk.domain.provider.impl

import com.bralenor.domtogglesdk.domain.config.ForceUpdateFeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtogglesdk.domain.provider.ForceUpdateFeatureProvider

class ForceUpdateFeatureProviderImpl(
    private val featureFlagProvider: FeatureFlagProvider
) : ForceUpdateFeatureProvider {
    override suspend fun isForceUpdateFeatureEnabled(): Boolean {
        return featureFlagProvider.isFeatureEnabled(ForceUpdateFeatureConfig)
    }
}
