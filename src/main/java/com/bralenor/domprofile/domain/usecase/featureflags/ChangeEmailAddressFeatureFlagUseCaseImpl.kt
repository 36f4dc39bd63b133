/*
 * Decides whether the change-email feature is on by reading a local setting first and asking the
 * feature flag provider only when that setting is null.
 */
package com.bralenor.domprofile.domain.usecase.featureflags

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.ChangeEmailAddressFeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ChangeEmailAddressFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : ChangeEmailAddressFeatureFlagUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // The elvis operator lets a non-null setting win: false returns false and skips the
        // provider. Only when the setting is null does the call reach isFeatureEnabled with
        // ChangeEmailAddressFeatureConfig.
        return featureSettingsProvider.changeEmailAddressEnabled
            ?: provider.isFeatureEnabled(ChangeEmailAddressFeatureConfig)
    }
}
