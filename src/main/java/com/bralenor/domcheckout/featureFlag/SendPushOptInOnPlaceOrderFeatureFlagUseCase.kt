package com.bralenor.domcheckout.featureFlag

/**
 * Check if SendPushOptInOnPlaceOrderFeatureFlag is enabled
 */
interface SendPushOptInOnPlaceOrderFeatureFlagUseCase {
    /**
     * Returns whether the push opt-in is sent on order.
     */
    suspend fun isFeatureEnabled(): Boolean
}
