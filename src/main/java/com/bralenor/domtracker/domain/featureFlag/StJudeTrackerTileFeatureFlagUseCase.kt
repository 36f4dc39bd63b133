/*
 * Contract for a suspend Boolean check of the St Jude tile flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface StJudeTrackerTileFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
