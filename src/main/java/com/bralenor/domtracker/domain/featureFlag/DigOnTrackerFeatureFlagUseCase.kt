/*
 * Contract for a suspend Boolean check of the DigOnTracker feature flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface DigOnTrackerFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
