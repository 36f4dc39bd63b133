/*
 * Suspending check of whether the crust grid view is enabled.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface ShowCrustGridViewFeatureFlagUseCase {

    suspend fun isFeatureFlagEnabled(): Boolean
}
