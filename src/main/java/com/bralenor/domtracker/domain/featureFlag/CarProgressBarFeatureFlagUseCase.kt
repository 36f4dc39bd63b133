/*
 * Contract for a suspend Boolean check of the car progress bar flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface CarProgressBarFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
