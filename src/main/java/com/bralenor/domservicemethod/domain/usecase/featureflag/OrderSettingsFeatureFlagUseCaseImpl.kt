/*
 * Reports whether order settings are enabled. It takes the feature setting when present and asks
 * the flag provider otherwise.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class OrderSettingsFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : OrderSettingsFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Example: an orderSettingsEnabled value of true returns true, while null defers to the
        // OrderSettingsFeatureConfig lookup.
        featureSettingsProvider.orderSettingsEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(feature = OrderSettingsFeatureConfig)
    }
}
