/*
 * Suspending check of whether topping-image adjustment is enabled.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface AdjustToppingImagesFeatureFlagUseCase {

    suspend fun isFeatureFlagEnabled(): Boolean
}
