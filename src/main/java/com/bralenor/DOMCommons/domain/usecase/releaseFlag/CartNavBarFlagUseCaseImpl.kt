/*
 * Decides whether the cart nav bar is enabled. A setting in FeatureSettingsProvider is checked
 * first, and the remote flag described by CartNavBarFlagConfig is looked up only when that setting
 * is null.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class CartNavBarFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : CartNavBarFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Both a true and a false setting return here. The flag provider is never called in that
        // case.
        featureSettingsProvider.cartNavBarEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(CartNavBarFlagConfig)
    }
}
