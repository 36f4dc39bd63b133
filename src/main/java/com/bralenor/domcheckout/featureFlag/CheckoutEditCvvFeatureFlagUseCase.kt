/*
 * Suspending check of whether the edit-CVV feature is on.
 */
package com.bralenor.domcheckout.featureFlag

interface CheckoutEditCvvFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
