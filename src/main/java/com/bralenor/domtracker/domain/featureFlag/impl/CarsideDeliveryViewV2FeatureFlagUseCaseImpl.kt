/*
 * Resolves whether the second version of the carside delivery view is shown. It takes a locally
 * held setting first and reads the remote feature flag only when no local value exists.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.CarsideDeliveryViewV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.CarsideDeliveryViewV2FeatureConfig

/**
 * Implementation of [CarsideDeliveryViewV2FeatureFlagUseCase].
 *
 * @property featureFlagProvider [FeatureFlagProvider] for fetching feature flag value
 * @property featureSettingsProvider [FeatureSettingsProvider] for fetching feature flag value
 */
internal class CarsideDeliveryViewV2FeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : CarsideDeliveryViewV2FeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Because of the elvis check, a local false turns the view off even when the remote flag
        // is on; the provider is queried only when the setting is null.
        return featureSettingsProvider.carsideDeliveryViewV2Enabled
            ?: featureFlagProvider.isFeatureEnabled(CarsideDeliveryViewV2FeatureConfig)
    }
}
