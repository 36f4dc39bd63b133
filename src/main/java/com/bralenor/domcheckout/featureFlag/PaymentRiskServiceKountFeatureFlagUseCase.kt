/*
 * Declares one suspending check of whether the PaymentRiskServiceKount feature is on.
 */
package com.bralenor.domcheckout.featureFlag

interface PaymentRiskServiceKountFeatureFlagUseCase {

    suspend fun isFeatureFlagEnabled(): Boolean
}
