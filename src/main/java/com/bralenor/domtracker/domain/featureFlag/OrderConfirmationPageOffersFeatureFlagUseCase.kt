/*
 * Contract for a suspend check of whether order confirmation page offers are enabled.
 */
package com.bralenor.domtracker.domain.featureFlag

interface OrderConfirmationPageOffersFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
