/*
 * Resolves the sign-in take-over toggle, with the local setting overriding the remote flag
 * provider.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SignInTakeOverToggleUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : SignInTakeOverToggleUseCase {
    /**
     * For example, signInTakeOver = true enables it whatever the remote flag says.
     */
    override suspend fun isEnabled(): Boolean =
        (featureSettingsProvider.signInTakeOver ?: provider.isFeatureEnabled(SignInTakeOverFeatureFlagConfig))
}
