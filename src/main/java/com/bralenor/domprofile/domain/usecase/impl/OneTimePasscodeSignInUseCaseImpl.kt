/*
 * Decides whether one-time passcode sign-in is enabled, preferring the
 * oneTimePasscodeSignInEnabled setting and asking the flag provider only when that setting is
 * null.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.OneTimePasscodeSignInFeatureConfig
import com.bralenor.domprofile.domain.usecase.OneTimePasscodeSignInUseCase
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class OneTimePasscodeSignInUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : OneTimePasscodeSignInUseCase {
    /**
     * Elvis fallback: true or false from settings returns at once, while null delegates to
     * OneTimePasscodeSignInFeatureConfig.
     */
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.oneTimePasscodeSignInEnabled
            ?: provider.isFeatureEnabled(OneTimePasscodeSignInFeatureConfig)
}
