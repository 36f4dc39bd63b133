package com.bralenor.loyalty.domain.usecase.releaseFlag

/**
 * Public API to access to the Rewards New Tag Release Flag value.
 */
interface LoyaltyRewardsNewTagReleaseFlagUseCase {
    /**
     * @return true if Release flag is enabled, otherwise, it's false.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
