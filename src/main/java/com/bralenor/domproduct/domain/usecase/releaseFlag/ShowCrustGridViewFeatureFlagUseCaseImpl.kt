/*
 * Decides whether the crust grid view is enabled, letting a local settings value override the
 * remote toggle provider.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ShowCrustGridViewFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ShowCrustGridViewFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null setting wins even when false; only null falls through to the provider,
        // queried with ShowCrustGridViewFeatureFlagConfig.
        return featureSettingsProvider.showCrustGridViewEnabled
            ?: featureFlagProvider.isFeatureEnabled(ShowCrustGridViewFeatureFlagConfig)
    }
}
