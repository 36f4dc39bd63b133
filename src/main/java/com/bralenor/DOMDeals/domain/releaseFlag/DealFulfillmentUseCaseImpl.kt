/*
 * Decides the deal-fulfillment flag by consulting the settings override first and asking the
 * toggle provider only when no override is set.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DealFulfillmentUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DealFulfillmentUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // A setting of true or false returns at once, and a null setting means there is no
        // override, so the provider decides.
        return featureSettingsProvider.dealFulfillmentEnabled
            ?: featureFlagProvider.isFeatureEnabled(
                DealFulfillmentFeatureConfig
            )
    }
}
