/*
 * Decides whether account deletion is enabled: a non-null deleteAccountEnabled setting decides
 * alone, and only when it is null is the flag provider asked with DeleteAccountFeatureConfig.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.DeleteAccountFeatureConfig
import com.bralenor.domprofile.domain.usecase.DeleteAccountFeatureFlagUseCase
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class DeleteAccountFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : DeleteAccountFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A local false also wins here, so the provider can never turn the feature on while that
        // setting is false.
        return featureSettingsProvider.deleteAccountEnabled
            ?: provider.isFeatureEnabled(DeleteAccountFeatureConfig)
    }
}
