/*
 * Resolves the single-page sign-in flag from local settings first, then the toggle provider.
 */
package com.bralenor.domprofile.domain.usecase.featureflags

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.SinglePageSignInFeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SinglePageSignInFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : SinglePageSignInFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null singlePageSignInEnabled, even false, is returned directly; only null falls
        // through to the provider with SinglePageSignInFeatureConfig.
        return featureSettingsProvider.singlePageSignInEnabled
            ?: provider.isFeatureEnabled(SinglePageSignInFeatureConfig)
    }
}
