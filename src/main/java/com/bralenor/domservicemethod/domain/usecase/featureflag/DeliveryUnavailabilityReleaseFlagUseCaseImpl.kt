/*
 * Resolves the delivery unavailability flag in two steps. A non-null feature setting wins
 * outright; otherwise the flag provider answers for DeliveryUnavailabilityReleaseFlagConfig.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class DeliveryUnavailabilityReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DeliveryUnavailabilityReleaseFlagUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Null means the setting is unset; true or false here return without calling the provider.
        featureSettingsProvider.deliveryUnavailabilityEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(DeliveryUnavailabilityReleaseFlagConfig)
    }
}
