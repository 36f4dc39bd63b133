/*
 * Resolves the delete-account flag from local settings first, then the toggle provider.
 */
package com.bralenor.domprofile.domain.usecase.featureflags

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.DeleteAccountFeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DeleteAccountFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : DeleteAccountFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null deleteAccountEnabled, even false, is returned directly; only null falls
        // through to the provider with DeleteAccountFeatureConfig.
        return featureSettingsProvider.deleteAccountEnabled
            ?: provider.isFeatureEnabled(DeleteAccountFeatureConfig)
    }
}
