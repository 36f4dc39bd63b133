/*
 * Contract for a suspend Boolean check of the stay-connected tile flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface StayConnectedTileFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
