package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.OrderTrackerDetailsV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.OrderTrackerDetailsV2FeatureConfig

/**
 * [OrderTrackerDetailsV2FeatureFlagUseCase] implementation.
 *
 * When `FeatureSettingsProvider.orderTrackerDetailsV2Enabled` is non-null, it is used directly.
 * Otherwise, the value is fetched from the feature-flag provider via
 * [OrderTrackerDetailsV2FeatureConfig].
 */
class OrderTrackerDetailsV2FeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : OrderTrackerDetailsV2FeatureFlagUseCase {

    /**
     * Suspends only when the local setting is null, because only then is the feature-flag provider
     * queried. A non-null setting returns at once and skips that call.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // An explicit false here overrides the remote flag just as true does. Only null falls
        // through, so the local setting can switch the feature off as well as on.
        return featureSettingsProvider.orderTrackerDetailsV2Enabled
            ?: featureFlagProvider.isFeatureEnabled(OrderTrackerDetailsV2FeatureConfig)
    }
}
