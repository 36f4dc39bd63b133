/*
 * Decides whether swap crust size is enabled by letting a local feature setting override the
 * remote feature flag.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SwapCrustSizeReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : SwapCrustSizeReleaseFlagUseCase {
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // First check and return the local feature setting, if any
        featureSettingsProvider.swapCrustSizeEnabled?.let { return it }
        // Reached only when the local setting is null, so the flag provider then evaluates
        // SwapCrustSizeReleaseFlagConfig.
        return featureFlagProvider.isFeatureEnabled(SwapCrustSizeReleaseFlagConfig)
    }
}
