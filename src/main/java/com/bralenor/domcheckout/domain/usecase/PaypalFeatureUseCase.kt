/*
 * Suspending contract that reports whether the PayPal feature is enabled.
 */
package com.bralenor.domcheckout.domain.usecase

interface PaypalFeatureUseCase {

    suspend fun isFeatureEnabled(): Boolean

}
