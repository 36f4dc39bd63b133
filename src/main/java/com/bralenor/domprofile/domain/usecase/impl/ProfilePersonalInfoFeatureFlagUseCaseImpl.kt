/*
 * Decides whether the profile personal info feature is enabled, taking the
 * profilePersonalInfoEnabled setting when it is non-null and otherwise asking the flag provider.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.ProfilePersonalInfoFeatureConfig
import com.bralenor.domprofile.domain.usecase.ProfilePersonalInfoFeatureFlagUseCase
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class ProfilePersonalInfoFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ProfilePersonalInfoFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // Both true and false from settings bypass the provider; only null falls through to the
        // lookup with ProfilePersonalInfoFeatureConfig.
        return featureSettingsProvider.profilePersonalInfoEnabled
            ?: provider.isFeatureEnabled(ProfilePersonalInfoFeatureConfig)
    }
}
