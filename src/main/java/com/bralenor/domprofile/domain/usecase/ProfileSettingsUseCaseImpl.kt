/*
 * Decides whether profile settings are on, letting a non-null value from the settings provider
 * take precedence over the remote feature flag.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.ProfileSettingsFeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class ProfileSettingsUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : ProfileSettingsUseCase {

    /**
     * A stored false also wins, because only null falls through to the flag: for example, override
     * null with flag true yields true.
     */
    override suspend fun isFeatureEnabled(): Boolean {
        // Check if explicit override is set, otherwise use flag
        return featureSettingsProvider.profileSettingsEnabled
            ?: provider.isFeatureEnabled(ProfileSettingsFeatureConfig)
    }
}
