package com.bralenor.domservicemethod.domain.usecase.featureflag

/**
 * Use case for determining whether the delivery service method map feature flag is enabled.
 */
interface DeliveryServiceMethodMapUseCase {
    /**
     * Returns `true` if the delivery service method map feature flag is enabled.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
