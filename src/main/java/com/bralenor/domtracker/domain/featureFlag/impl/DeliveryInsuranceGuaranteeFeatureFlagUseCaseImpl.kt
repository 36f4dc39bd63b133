/*
 * Reports whether the delivery insurance guarantee is enabled, letting a locally held setting
 * override the feature flag provider. Unlike the other implementations here, this class is public
 * rather than internal.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.DeliveryInsuranceGuaranteeFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.DeliveryInsuranceGuaranteeFeatureConfig

/**
 * Implementation of [DeliveryInsuranceGuaranteeFeatureFlagUseCase].
 *
 * @property provider [FeatureFlagProvider] for fetching feature flag value
 * @property featureSettingsProvider [FeatureSettingsProvider] for fetching feature flag value
 */
class DeliveryInsuranceGuaranteeFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DeliveryInsuranceGuaranteeFeatureFlagUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // This class caches nothing, so both the setting and the flag are read again on each call
        // and a changed local setting takes effect on the next call.
        return featureSettingsProvider.deliveryInsuranceGuaranteeEnabled
            ?: provider.isFeatureEnabled(DeliveryInsuranceGuaranteeFeatureConfig)
    }
}
