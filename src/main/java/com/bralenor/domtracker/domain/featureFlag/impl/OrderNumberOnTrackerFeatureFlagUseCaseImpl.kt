package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.OrderNumberOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.OrderNumberOnTrackerFeatureConfig

/**
 * [OrderNumberOnTrackerFeatureFlagUseCase] implementation.
 *
 * When `FeatureSettingsProvider.orderNumberOnTrackerEnabled` is non-null, it is used directly.
 * Otherwise, the value is fetched from the feature-flag provider via
 * [OrderNumberOnTrackerFeatureConfig].
 */
class OrderNumberOnTrackerFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : OrderNumberOnTrackerFeatureFlagUseCase {

    /**
     * Suspends only when the local setting is null, because only then is the feature-flag provider
     * queried. A non-null setting answers without any provider call.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // An explicit false here overrides the remote flag just as true does. Only null falls
        // through, so the local setting can switch the feature off as well as on.
        return featureSettingsProvider.orderNumberOnTrackerEnabled
            ?: featureFlagProvider.isFeatureEnabled(OrderNumberOnTrackerFeatureConfig)
    }
}
