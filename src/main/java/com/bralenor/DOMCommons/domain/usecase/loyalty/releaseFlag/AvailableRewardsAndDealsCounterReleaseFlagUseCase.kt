package com.bralenor.domcommons.domain.usecase.loyalty.releaseFlag

/**
 * This gates the available rewards and deals counter behind a release flag.
 */
interface AvailableRewardsAndDealsCounterReleaseFlagUseCase {
    /**
     * This method will check whether the available rewards and deals counter is allowed or not
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
