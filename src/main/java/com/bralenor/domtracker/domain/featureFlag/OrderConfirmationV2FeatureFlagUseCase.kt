/*
 * Declares the suspending check for the order confirmation v2 toggle.
 */
package com.bralenor.domtracker.domain.featureFlag

interface OrderConfirmationV2FeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
