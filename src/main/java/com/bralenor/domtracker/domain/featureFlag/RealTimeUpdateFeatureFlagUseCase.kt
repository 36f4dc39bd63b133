/*
 * Contract for a suspend Boolean check of the real-time update flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface RealTimeUpdateFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
