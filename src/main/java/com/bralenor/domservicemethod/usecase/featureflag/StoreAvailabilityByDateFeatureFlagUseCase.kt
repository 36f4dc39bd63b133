package com.bralenor.domservicemethod.usecase.featureflag

/**
 * Use case to get the store availability by date feature flag status
 */
interface StoreAvailabilityByDateFeatureFlagUseCase {
    /**
     * True when store availability by date is turned on.
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
