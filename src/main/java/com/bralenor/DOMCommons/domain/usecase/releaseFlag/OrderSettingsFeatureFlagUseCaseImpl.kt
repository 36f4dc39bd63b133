/*
 * Decides whether order settings are enabled. The orderSettingsEnabled setting is checked first,
 * and OrderSettingsFeatureConfig is passed to FeatureFlagProvider only when that setting is null.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class OrderSettingsFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) :
    OrderSettingsFeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Any non-null value returns here unchanged. Null falls through to the suspend call to the
        // provider below.
        featureSettingsProvider.orderSettingsEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(OrderSettingsFeatureConfig)
    }
}
