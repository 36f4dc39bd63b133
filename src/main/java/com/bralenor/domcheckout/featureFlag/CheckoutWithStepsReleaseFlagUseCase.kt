/*
 * Suspending check of the checkout-with-steps release flag.
 */
package com.bralenor.domcheckout.featureFlag

interface CheckoutWithStepsReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
