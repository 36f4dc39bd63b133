/*
 * Suspending check of the handle-invalid-payment switch.
 */
package com.bralenor.domcheckout.featureFlag

interface HandleInvalidPaymentFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
