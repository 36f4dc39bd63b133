/*
 * Declares the suspending check for the order confirmation summary v2 toggle.
 */
package com.bralenor.domtracker.domain.featureFlag

interface OrderConfirmationSummaryV2FeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
