package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * A local setting, when not null, overrides the remote flag: false stays false even if the flag is
 * on, and the provider is never queried.
 */
internal class CartAwareEstimatedFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CartAwareEstimatedFlagUseCase {

    /**
     * Checks if the cart aware estimated pricing feature is enabled
     * The logic is as follows:
     * 1. If the featureSettingsProvider's cartAwareEstimatedEnabled is set,
     *    use that value and ignore the feature flag provider
     * 2. If the featureSettingsProvider's cartAwareEstimatedEnabled is null,
     *    fall back to use the feature flag provider and feature flag config
     *
     * @return true if the feature is enabled, false otherwise
     */
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.cartAwareEstimatedEnabled
            ?: featureFlagProvider.isFeatureEnabled(CartAwareEstimatedFlagConfig)
}
