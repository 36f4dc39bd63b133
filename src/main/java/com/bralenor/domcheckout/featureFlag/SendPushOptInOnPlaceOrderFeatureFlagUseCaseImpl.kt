/*
 * Resolves the send-push-opt-in-on-place-order flag. The sendPushOptInOnPlaceOrderEnabled setting
 * decides when it is set, and the flag provider decides otherwise.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SendPushOptInOnPlaceOrderFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : SendPushOptInOnPlaceOrderFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // Null is the only value that falls through to the provider. A stored true or false ends
        // the call here through the inline also.
        featureSettingsProvider.sendPushOptInOnPlaceOrderEnabled?.also { return it }
        return featureFlagProvider.isFeatureEnabled(SendPushOptInOnPlaceOrderFeatureConfig)
    }
}
