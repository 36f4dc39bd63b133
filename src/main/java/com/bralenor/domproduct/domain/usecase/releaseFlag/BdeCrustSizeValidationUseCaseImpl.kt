package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Default implementation of [BdeCrustSizeValidationUseCase].
 *
 * Decision flow:
 * - First check override/compiled feature setting.
 * - If override is not provided, fallback to remote release flag evaluation.
 */
internal class BdeCrustSizeValidationUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : BdeCrustSizeValidationUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null setting wins even when false, so a false override disables the feature
        // whatever the remote flag says; only null defers to the toggle.
        return featureSettingsProvider.bdeCrustsSizeValidationEnabled
            ?: featureFlagProvider.isFeatureEnabled(BdeCrustSizeValidationFeatureConfig)
    }
}
