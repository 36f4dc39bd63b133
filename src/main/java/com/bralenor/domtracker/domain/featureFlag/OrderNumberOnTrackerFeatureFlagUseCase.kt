/*
 * Contract for a suspend Boolean check of the order-number-on-tracker flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface OrderNumberOnTrackerFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
