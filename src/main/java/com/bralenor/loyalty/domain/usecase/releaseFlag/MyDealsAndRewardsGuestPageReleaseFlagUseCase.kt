package com.bralenor.loyalty.domain.usecase.releaseFlag

/**
 * Public API to access to the MyDealsAndRewardsGuestPage flag value.
 */
interface MyDealsAndRewardsGuestPageReleaseFlagUseCase {
    /**
     * @return true if Release flag is enabled, otherwise, it's false.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
