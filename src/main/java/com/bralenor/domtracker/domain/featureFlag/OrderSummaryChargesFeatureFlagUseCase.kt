/*
 * Contract for a suspend Boolean check of the order summary charges flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface OrderSummaryChargesFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
