package com.bralenor.domservicemethod.domain.usecase.featureflag

interface OrderSettingsFeatureFlagUseCase {

    /**
     * Returns `true` if the order settings feature flag is enabled.
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
