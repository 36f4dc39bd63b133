/*
 * Reports whether the delivery service method map is on. It prefers the feature setting and falls
 * back to the release flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class DeliveryServiceMethodMapUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DeliveryServiceMethodMapUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Non-null settings return directly, so false here disables the map whatever the flag
        // says.
        featureSettingsProvider.deliveryServiceMethodMapEnabled?.let { return it }
        return provider.isFeatureEnabled(DeliveryServiceMethodMapFeatureConfig)
    }
}
