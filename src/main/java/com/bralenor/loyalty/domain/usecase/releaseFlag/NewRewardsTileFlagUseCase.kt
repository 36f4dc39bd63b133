/*
 * Suspending check of whether the new rewards tile is enabled.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

interface NewRewardsTileFlagUseCase {
    suspend fun newRewardsTileEnabled(): Boolean
}
