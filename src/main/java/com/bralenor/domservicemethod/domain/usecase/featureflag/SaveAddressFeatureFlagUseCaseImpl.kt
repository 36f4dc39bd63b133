/*
 * Decides whether saving addresses is on, with a local setting taking precedence over the remote
 * flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SaveAddressFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : SaveAddressFeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Only a null setting consults the remote flag; a setting of false disables the feature
        // whatever the remote value is.
        return featureSettingsProvider.saveAddressEnabled
            ?: featureFlagProvider.isFeatureEnabled(SaveAddressFeatureConfig)
    }
}
