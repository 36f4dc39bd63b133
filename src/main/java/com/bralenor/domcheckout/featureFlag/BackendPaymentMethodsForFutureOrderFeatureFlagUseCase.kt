/*
 * Suspending check of the backend-payment-methods-for-future-order switch.
 */
package com.bralenor.domcheckout.featureFlag

interface BackendPaymentMethodsForFutureOrderFeatureFlagUseCase {

    suspend fun isFeatureFlagEnabled(): Boolean

}
