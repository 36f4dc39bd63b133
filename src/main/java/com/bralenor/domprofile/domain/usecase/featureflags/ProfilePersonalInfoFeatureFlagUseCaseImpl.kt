/*
 * Resolves the personal-info toggle, preferring a local settings override over the remote toggle
 * provider.
 */
package com.bralenor.domprofile.domain.usecase.featureflags

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.ProfilePersonalInfoFeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ProfilePersonalInfoFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ProfilePersonalInfoFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // For example, a setting of false returns false without calling the provider; a setting of
        // null returns whatever the provider reports for this config.
        return featureSettingsProvider.profilePersonalInfoEnabled
            ?: provider.isFeatureEnabled(ProfilePersonalInfoFeatureConfig)
    }
}
