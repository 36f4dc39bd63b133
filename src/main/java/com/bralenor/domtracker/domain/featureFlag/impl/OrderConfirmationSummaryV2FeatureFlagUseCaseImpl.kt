package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.OrderConfirmationSummaryV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.OrderConfirmationSummaryV2FeatureConfig

/**
 * This use case checks if the order confirmation summary v2 feature toggle is enabled.
 * A locally set value in [FeatureSettingsProvider] takes precedence over the remote feature flag.
 */
internal class OrderConfirmationSummaryV2FeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : OrderConfirmationSummaryV2FeatureFlagUseCase {

    /**
     * The elvis operator only falls through when the local setting is null. A local false
     * therefore still overrides a remote true, and the remote provider is queried only when
     * nothing is set locally.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean =
        featureSettingsProvider.orderConfirmationSummaryV2Enabled
            ?: featureFlagProvider.isFeatureEnabled(OrderConfirmationSummaryV2FeatureConfig)
}
