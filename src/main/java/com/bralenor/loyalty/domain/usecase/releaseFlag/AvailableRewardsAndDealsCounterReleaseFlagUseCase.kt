/*
 * Declares a suspending check of whether one release flag is enabled.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

interface AvailableRewardsAndDealsCounterReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
