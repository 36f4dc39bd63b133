/*
 * Contract for a suspending check of whether sizes are hidden for loaded chicken.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface HideSizesForLoadedChickenUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
