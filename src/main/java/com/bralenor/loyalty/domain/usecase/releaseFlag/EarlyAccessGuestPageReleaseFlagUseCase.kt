package com.bralenor.loyalty.domain.usecase.releaseFlag

/**
 * Public API to access to the Early Access Guest Page Release Flag value.
 */
interface EarlyAccessGuestPageReleaseFlagUseCase {
    /**
     * @return true if Release flag is enabled, otherwise, it's false.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
