package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.OrderConfirmationV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.OrderConfirmationV2FeatureConfig

/**
 * This use case checks if the order confirmation v2 feature toggle is enabled.
 * A locally set value in [FeatureSettingsProvider] takes precedence over the remote feature flag.
 */
internal class OrderConfirmationV2FeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : OrderConfirmationV2FeatureFlagUseCase {

    /**
     * A non-null local setting wins, even when it is false. Only a null setting defers to the
     * remote flag, which falls back to false.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean =
        featureSettingsProvider.orderConfirmationV2Enabled
            ?: featureFlagProvider.isFeatureEnabled(OrderConfirmationV2FeatureConfig)
}
