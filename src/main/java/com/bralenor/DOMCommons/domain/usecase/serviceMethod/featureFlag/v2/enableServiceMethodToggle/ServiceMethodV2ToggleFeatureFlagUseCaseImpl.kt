/*
 * Resolves the flag from the local serviceMethodV2Toggle setting first. Only when that setting is
 * null does it ask the remote flag provider with ServiceMethodV2FeatureFlagConfig.
 */
package com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag.v2.enableServiceMethodToggle

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ServiceMethodV2ToggleFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : ServiceMethodV2ToggleFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A local false wins over a remote true, since only a null setting reaches the remote
        // lookup.
        return featureSettingsProvider.serviceMethodV2Toggle
            ?: featureFlagProvider.isFeatureEnabled(ServiceMethodV2FeatureFlagConfig)
    }
}
