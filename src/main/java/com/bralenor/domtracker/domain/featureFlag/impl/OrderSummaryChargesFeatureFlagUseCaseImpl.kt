package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.OrderSummaryChargesFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.OrderSummaryChargesFeatureConfig

/**
 * [OrderSummaryChargesFeatureFlagUseCase] implementation.
 *
 * When `FeatureSettingsProvider.orderSummaryChargesEnabled` is non-null, it is used directly.
 * Otherwise, the value is fetched from the feature-flag provider via
 * [OrderSummaryChargesFeatureConfig].
 */
class OrderSummaryChargesFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : OrderSummaryChargesFeatureFlagUseCase {

    /**
     * Suspends only when the local setting is null, because only then is the feature-flag provider
     * queried. A non-null setting answers without any provider call.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // An explicit false here overrides the remote flag just as true does. Only null falls
        // through, so the local setting can switch the feature off as well as on.
        return featureSettingsProvider.orderSummaryChargesEnabled
            ?: featureFlagProvider.isFeatureEnabled(OrderSummaryChargesFeatureConfig)
    }
}
