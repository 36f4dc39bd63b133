/*
 * Contract exposing one suspending check of the PDP V2 toggle.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface PDPV2ToggleFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
