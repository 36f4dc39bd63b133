/*
 * Supplies the cart-navigation flag, and because the interface's invoke() delegates to
 * isFeatureEnabled, calling the use case directly follows the same path of settings override
 * first, then toggle provider.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DealsCompletionNavigateToCartUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DealsCompletionNavigateToCartUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // A null setting means no override, so the provider is queried, while true or false
        // returns immediately.
        return featureSettingsProvider.dealsCompletionNavigateToCartEnabled
            ?: featureFlagProvider.isFeatureEnabled(
                DealsCompletionNavigateToCartFeatureConfig
            )
    }
}
