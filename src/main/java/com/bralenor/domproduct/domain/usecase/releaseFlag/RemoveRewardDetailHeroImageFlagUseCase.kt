/*
 * Contract with one suspending check of whether the reward detail hero image is removed.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface RemoveRewardDetailHeroImageFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
