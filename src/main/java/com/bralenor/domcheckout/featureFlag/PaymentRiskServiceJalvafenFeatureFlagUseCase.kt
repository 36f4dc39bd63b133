package com.bralenor.domcheckout.featureFlag

/**
 * Tells whether the Jalvafen payment risk check is on.
 */
interface PaymentRiskServiceJalvafenFeatureFlagUseCase {

    suspend fun isFeatureFlagEnabled(): Boolean
}
