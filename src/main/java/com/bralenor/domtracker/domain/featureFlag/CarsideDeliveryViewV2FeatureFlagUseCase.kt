/*
 * Contract for a suspend Boolean check of the carside delivery V2 flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface CarsideDeliveryViewV2FeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
