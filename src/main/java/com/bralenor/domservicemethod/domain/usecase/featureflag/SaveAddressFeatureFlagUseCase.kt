/*
 * Contract for asking whether saving addresses is enabled.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

interface SaveAddressFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
