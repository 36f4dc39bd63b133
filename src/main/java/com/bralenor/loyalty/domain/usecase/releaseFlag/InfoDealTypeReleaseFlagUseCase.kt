package com.bralenor.loyalty.domain.usecase.releaseFlag

/**
 * Public API to access to the Info Deal Type Release Flag value.
 */
interface InfoDealTypeReleaseFlagUseCase {
    /**
     * @return true if Release flag is enabled, otherwise, it's false.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
