/*
 * Decides whether previous-order-items is enabled, giving a local feature setting priority over
 * the toggle SDK flag.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PreviousOrderItemsReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : PreviousOrderItemsReleaseFlagUseCase {
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Any non-null setting wins, even false; only a null setting falls through to the flag
        // lookup.
        return featureSettingsProvider.previousOrderItemsEnabled
            ?: featureFlagProvider.isFeatureEnabled(PreviousOrderItemsReleaseFlagConfig)
    }
}
