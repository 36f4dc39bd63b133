/*
 * Contract for a suspend Boolean check of the tracker details V2 flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface OrderTrackerDetailsV2FeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
